/*
 * Shows one goods item fetched by id and turns its buy and share buttons into a request for a
 * promotion link. initViews reads the id and calls loadData, which stores the first returned item
 * in goods and calls finishTask to fill the views. getLink signs and sends a link request, then
 * hands the short link to a callback: buy opens it in BrowserActivity, and share passes it to
 * ShareActivity along with the item as JSON.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.dmk.GoodsDetailBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.SignUtils;
import com.torneza.ky.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品详情：领券购买走推广链接，分享进入分享页
 */
public class GoodsDetailsActivity extends RxBaseActivity {
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Taken from the GOODS_ID extra; 0 when the extra is absent.
     */
    private long goodsId;
    /**
     * Null until loadData succeeds; share checks it, and finishTask assumes it is set.
     */
    private GoodsDetailBean.GoodsDetailResponseBean.GoodsDetailsBean goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        goodsId = getIntent().getLongExtra("GOODS_ID", 0);
        loadData();
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void loadData() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed string names the same values the call sends (type, JSON, timestamp, client id
        // and the id list in brackets), so changing one side alone makes them differ. Example: id
        // 42 is sent as "[42]".
        String sign = SignUtils.pddIntput(CLIENT_SECRET, "type=pdd.ddk.goods.detail&data_type=JSON&timestamp=" + timestamp + "&client_id=" + CLIENT_ID + "&goods_id_list=[" + goodsId + "]");
        RetrofitHelper.getPddAPI()
                .getGoodsDetails("JSON", timestamp, CLIENT_ID, sign, "[" + goodsId + "]")
                .compose(this.<GoodsDetailBean>bindToLifecycle())
                .map(x -> x.getGoods_detail_response().getGoods_details().get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    goods = x;
                    finishTask();
                }, e -> ToastUtils.showToast("服务器异常"));
    }

    @Override
    public void finishTask() {
        Glide.with(this).load(goods.getGoods_thumbnail_url()).apply(new RequestOptions().placeholder(R.drawable.icon_img_default)).into(imgGoods);
        tvGoodsName.setText(goods.getGoods_name());
        // Example: values 1990 and 500 give (1990 - 500) / 100.00 = 14.9.
        tvPrice.setText("券后价￥" + (goods.getMin_group_price() - goods.getCoupon_discount()) / 100.00);
        tvCoupon.setText(goods.getCoupon_discount() / 100 + "元券");
        tvSold.setText("已拼" + goods.getSold_quantity() + "件");
        tvDesc.setText(goods.getGoods_desc());
    }

    /**
     * 用登录时保存的推广位 PID 生成本商品的推广链接
     */
    private void getLink(Action1<String> onLink) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String pid = SharePreferenceUtil.getStringSP("PID", "");
        // The flags in the string match the five booleans passed below, in order: short link true,
        // the other four false.
        String sign = SignUtils.pddIntput(CLIENT_SECRET, "type=pdd.ddk.goods.promotion.url.generate&data_type=JSON&timestamp=" + timestamp + "&client_id=" + CLIENT_ID
                + "&p_id=" + pid + "&goods_id_list=[" + goodsId + "]&generate_short_url=true&multi_group=false&pull_new=false&generate_weapp_webview=false&generate_we_app=false");
        RetrofitHelper.getPddAPI()
                .createNormalGoodsGeneralizeLinks("JSON", timestamp, CLIENT_ID, sign, pid, "[" + goodsId + "]", true, false, false, false, false)
                .compose(bindToLifecycle())
                .map(x -> x.getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(0).getMobile_short_url())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLink, e -> ToastUtils.showToast("获取推广链接失败"));
    }

    @OnClick({R.id.back_btn, R.id.tv_buy, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_buy:
                // Buy needs only goodsId, so it works before the details load.
                getLink(url -> startActivity(new Intent(this, BrowserActivity.class).putExtra("url", url)));
                break;
            case R.id.tv_share:
                // Share serialises goods with Gson, so it waits until the details have loaded.
                if (goods != null) {
                    getLink(url -> startActivity(new Intent(this, ShareActivity.class)
                            .putExtra("goods", new Gson().toJson(goods)).putExtra("url", url)));
                }
                break;
        }
    }
}
