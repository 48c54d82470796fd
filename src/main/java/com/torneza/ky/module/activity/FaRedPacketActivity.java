/*
 * Collects a red packet's name, content, link, amount, count, type and range, uploads each image
 * as soon as it comes back from the camera or gallery, and posts everything in one pay request.
 * loadData2 fetches the upload token at start and stores it in qnBean, where upload reads it, and
 * each successful upload appends an address to images, which the adapter displays. onViewClicked
 * validates the form before sending, loadData builds the request, and finishTask shows the result
 * dialog from the stored data.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.AsyncRun;
import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.RedpacketInfoImgAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.PayBean;
import com.torneza.ky.entity.QNTokenBean;
import com.torneza.ky.module.dialog.PayResultDialog;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.CommonUtil;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtil;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;

import java.io.File;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发红包: a normal packet ("3", a list of images) or a wish packet ("4", one image) at the user's last fix.
 * Each picked image is uploaded to Qiniu at once and sent as its address; after the payment PayResultDialog
 * shows the outcome and "sure" closes the screen.
 */
public class FaRedPacketActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.edt_url)
    EditText edtUrl;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_range)
    RadioGroup rgRange;
    @BindView(R.id.tv_add_img)
    TextView tvAddImg;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /** The uploaded images' addresses; a wish packet keeps only its last one. */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Shows images in a horizontal list and is refreshed after each upload changes that list.
     */
    private RedpacketInfoImgAdapter mAdapter;
    /**
     * Token bean from loadData2; upload passes its getData() as the upload token, so uploads rely
     * on this having arrived.
     */
    private QNTokenBean.DataBean qnBean;
    private UploadManager uploadManager;
    /**
     * Pay result from loadData; finishTask reads its text, so it has to be set before finishTask
     * runs.
     */
    private PayBean.DataBeanX data;
    /**
     * Held in a field so the dialog's own click callback can dismiss it.
     */
    private PayResultDialog payResultDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fa_red_packet;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new RedpacketInfoImgAdapter(mRecyclerView, images, 10, null);
        mRecyclerView.setAdapter(mAdapter);
        loadData2();
    }

    /** The tag of the checked button of a group: the type ("3", "4") or the range in metres. */
    private String checked(RadioGroup group) {
        // A button in the group must be checked and carry a String tag; the type tag is compared
        // with "4" and the range tag is parsed as an int.
        return (String) findViewById(group.getCheckedRadioButtonId()).getTag();
    }

    @OnClick({R.id.back_btn, R.id.tv_add_img, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_add_img:
                // The picked photo returns through onActivityResult, which uploads it.
                new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE).show();
                break;
            case R.id.tv_send:
                // Checks run in order and stop at the first failure, and the numbers are parsed
                // only after all three fields are non-empty. Example: amount 5 with count 0 fails
                // the greater-than-0 check; amount 5, count 2 and no image yet fails the image
                // check.
                if (edtName.getText().toString().length() == 0) {
                    ToastUtil.showShort(this, "红包名称不能为空");
                } else if (edtMoney.getText().toString().length() == 0) {
                    ToastUtil.showShort(this, "红包金额不能为空");
                } else if (edtNum.getText().toString().length() == 0) {
                    ToastUtil.showShort(this, "红包个数不能为空");
                } else if (Double.parseDouble(edtMoney.getText().toString()) <= 0 || Integer.parseInt(edtNum.getText().toString()) <= 0) {
                    ToastUtil.showShort(this, "红包金额和个数须大于0");
                } else if (images.isEmpty()) {
                    ToastUtil.showShort(this, "请先添加图片");
                } else {
                    loadData();
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // The type is read once and decides the image arguments: for "3" with images [a, b] the
        // request gets a as the first image and "a,b" as the list; for "4" it gets the single
        // image and null for the list.
        String type = checked(rgType);
        RetrofitHelper.getWxPayAPI()
                .getPay("", "", SharePreferenceUtil.getStringSP("userToken", ""),
                        SharePreferenceUtil.getStringSP("getLongitude", ""), SharePreferenceUtil.getStringSP("getLatitude", ""),
                        edtName.getText().toString(), edtContent.getText().toString(), edtUrl.getText().toString(),
                        images.get(0), "4".equals(type) ? null : TextUtils.join(",", images),
                        Double.parseDouble(edtMoney.getText().toString()), Integer.parseInt(edtNum.getText().toString()),
                        Integer.parseInt(checked(rgRange)), type)
                .compose(this.<PayBean>bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    this.data = data;
                    finishTask();
                }, e -> {
                    // A failed request is only logged; the screen stays open with the form as it
                    // was.
                    LogUtil.all(e.getMessage());
                });
    }

    @Override
    public void finishTask() {
        // Only the "sure" answer closes the screen; any other answer just dismisses the dialog and
        // leaves the form for another try.
        payResultDialog = new PayResultDialog(this, (v, content) -> {
            payResultDialog.dismiss();
            if ("sure".equals(content)) {
                finish();
            }
        });
        payResultDialog.show();
        ((TextView) payResultDialog.findViewById(R.id.tv_dec)).setText(data.getContext());
    }

    /**
     * Fetches the Qiniu upload token, kept in qnBean for the uploads.
     */
    private void loadData2() {
        RetrofitHelper.getQNTokenAPI()
                .getQNToken(SharePreferenceUtil.getStringSP("userToken", ""), "", "")
                .compose(this.<QNTokenBean>bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qnBean -> this.qnBean = qnBean, e -> LogUtil.all(e.getMessage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && requestCode == RxPhotoTool.GET_IMAGE_BY_CAMERA) {
            // The camera result is read from the URI that RxPhotoTool kept in imageUriFromCamera;
            // a gallery pick brings its URI in the intent.
            upload(RxPhotoTool.getImageAbsolutePath(this, RxPhotoTool.imageUriFromCamera));
        } else if (resultCode == RESULT_OK && requestCode == RxPhotoTool.GET_IMAGE_FROM_PHONE) {
            upload(RxPhotoTool.getImageAbsolutePath(this, intent.getData()));
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Uploads the file with a null key, so the storage names it; its address is the image prefix plus that key.
     */
    private void upload(String path) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        // A null key lets the storage pick the name, which comes back as "key" in jsonData.
        // AsyncRun.runInMain moves the callback to the main thread because it changes images and
        // the adapter and may show a toast.
        uploadManager.put(new File(path), null, qnBean.getData(), (key, info, jsonData) -> AsyncRun.runInMain(() -> {
            if (info.isOK() && jsonData != null) {
                // The type is checked when the upload finishes, not when the image was picked:
                // after switching to "4", the next finished upload replaces the whole list, and
                // switching back to "3" adds again.
                if ("4".equals(checked(rgType))) {
                    images.clear();
                }
                images.add(CommonUtil.address("http://qrcdn.example/") + jsonData.optString("key"));
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showShort(this, "图片上传失败");
            }
        }), null);
    }
}
