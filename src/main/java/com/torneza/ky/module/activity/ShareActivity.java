/*
 * Prepares a goods share. initViews parses the goods JSON and the link from the intent, fills the
 * price, coupon and sales labels, writes default share text and shows the gallery as a row of
 * checkable images. Copy puts the edited text on the clipboard. The two WeChat options send the
 * title, the text, the first checked image (or the thumbnail when none is checked) and the link
 * through ShareSDKUtils. This activity is the listener, and its callbacks only show a toast with
 * the outcome.
 */
package com.torneza.ky.module.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.torneza.ky.R;
import com.torneza.ky.adapter.dmk.ShareAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.dmk.GoodsDetailBean;
import com.torneza.ky.utils.ShareSDKUtils;
import com.torneza.ky.utils.ToastUtils;

import java.util.HashMap;

/**
 * 分享商品：选图、编辑文案，复制或分享到微信、朋友圈
 */
public class ShareActivity extends RxBaseActivity implements PlatformActionListener {
    @BindView(R.id.hsv)
    RecyclerView hsv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    @BindView(R.id.tv_youhui_number)
    TextView tvYouhuiNumber;
    @BindView(R.id.tv_pin_number)
    TextView tvPinNumber;
    @BindView(R.id.ll_sharepic)
    LinearLayout llSharepic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_sv)
    LinearLayout llSv;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_weixin_friend)
    LinearLayout llWeixinFriend;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    /**
     * Parsed once from the goods extra in initViews. Every later method reads it without a null
     * check.
     */
    private GoodsDetailBean.GoodsDetailResponseBean.GoodsDetailsBean goods;
    /**
     * The link that goes into the default share text and is passed to both WeChat shares.
     */
    private String url;
    private ShareAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        goods = new Gson().fromJson(getIntent().getStringExtra("goods"), GoodsDetailBean.GoodsDetailResponseBean.GoodsDetailsBean.class);
        url = getIntent().getStringExtra("url");
        hsv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ShareAdapter(hsv, goods.getGoods_gallery_urls());
        // A tap flips the checked flag for that position, treating a position with no entry as
        // unchecked. It then redraws the checkbox stored in listbox at the same index, so listbox
        // must already hold an entry for the tapped position.
        mAdapter.setOnItemClickListener((position, holder) -> {
            CheckBox checkBox = mAdapter.listbox.get(position);
            mAdapter.ischeck.put(position, !mAdapter.ischeck.get(position, false));
            mAdapter.SetSelectedState(checkBox, mAdapter.ischeck.get(position));
        });
        hsv.setAdapter(mAdapter);
        // The after-coupon price is the group price minus the coupon, divided by 100. For example,
        // 2990 and 500 give 24.9, shown as ￥24.9.
        String price = (goods.getMin_group_price() - goods.getCoupon_discount()) / 100.00 + "";
        goodsTitle.setText(goods.getGoods_name());
        tvPrice.setText("￥" + price);
        tvOriginalPrice.setText("￥" + goods.getMin_group_price() / 100.00);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvYouhuiNumber.setText(goods.getCoupon_discount() / 100 + "元券");
        tvPinNumber.setText("已拼" + goods.getSold_quantity() + "件");
        // The default text has three lines: name, after-coupon price and link. The user may edit
        // it, and copy and share read the box's current text rather than this string.
        etContent.setText(goods.getGoods_name() + "\n【券后价】" + price + "元\n【下单链接】" + url);
    }

    @Override
    public void initToolBar() {

    }

    /**
     * 第一张选中的图作为分享的图片
     */
    private String checkedImage() {
        // Scans in gallery order, so if positions 1 and 3 are checked, position 1's URL is
        // returned.
        for (int i = 0; i < goods.getGoods_gallery_urls().size(); i++) {
            if (mAdapter.ischeck.get(i, false)) {
                return goods.getGoods_gallery_urls().get(i);
            }
        }
        // Falls back to the thumbnail when nothing is checked, including when every image was
        // toggled back off.
        return goods.getGoods_thumbnail_url();
    }

    @OnClick({R.id.ll_copy, R.id.ll_weixin, R.id.ll_weixin_friend, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the box holds now, including the user's edits.
                cm.setPrimaryClip(ClipData.newPlainText("share", etContent.getText().toString()));
                ToastUtils.showToast("复制成功");
                break;
            case R.id.ll_weixin:
                // checkedImage is evaluated at tap time, so the latest image selection is used.
                ShareSDKUtils.shareWX(goods.getGoods_name(), etContent.getText().toString(), checkedImage(), url, this);
                break;
            case R.id.ll_weixin_friend:
                // Takes the same arguments as the WeChat share but goes through shareWXMLink for
                // 朋友圈.
                ShareSDKUtils.shareWXMLink(goods.getGoods_name(), etContent.getText().toString(), checkedImage(), url, this);
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * The outcome of either WeChat share arrives through these three callbacks, and each one only
     * shows a toast.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showToast("取消分享");
    }
}
