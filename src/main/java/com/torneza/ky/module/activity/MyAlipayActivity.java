/*
 * Lets the user view or bind a withdrawal account with a name, an account and a payment QR image.
 * On start it asks the server for an existing binding and, at the same time, for an upload token.
 * A bound account (code 1) fills the fields, shows the stored image and becomes read-only.
 * Otherwise the user picks an image, onActivityResult records its path and uploads it, and the
 * upload callback stores the returned key and URL. Save checks the fields, path and fileKey before
 * loadData sends the binding, and finishTask acts on the reply.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.BindAccountBean;
import com.torneza.ky.entity.QNTokenBean;
import com.torneza.ky.entity.UserAccountBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.CommonUtil;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements TextWatcher only so that edits to the account field can recolour the save button.
 */
public class MyAlipayActivity extends RxBaseActivity implements TextWatcher{

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.rl_inviter)
    RelativeLayout rlInviter;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.edt_account)
    EditText edtAccount;

    @BindView(R.id.invitation_code)
    RelativeLayout invitationCode;
    @BindView(R.id.rl_get_qr_code)
    RelativeLayout rlGetQrCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    /**
     * accountData keeps the last lookup reply; data keeps the bind reply that finishTask reads.
     */
    private UserAccountBean.DataBeanX accountData;
    private BindAccountBean.DataBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The bind lookup and the Qiniu token fetch start together. upload reads its token from
        // qnBean.getData(); an image picked before qnBean has arrived is told the upload failed.
        getBindInfo();
        loadData2();
        edtAccount.addTextChangedListener(this);
    }

    /**
     * Looks up the user's account with type 2 and maps the reply to its data part before it
     * reaches the subscriber.
     */
    private void getBindInfo() {
        RetrofitHelper.getUserAccountAPI()
                .getUserAccount(SharePreferenceUtil.getStringSP("userToken",""),
                        "","",2)
                .compose(this.<UserAccountBean>bindToLifecycle())
                .map(new Func1<UserAccountBean, UserAccountBean.DataBeanX>() {
                    @Override
                    public UserAccountBean.DataBeanX call(UserAccountBean userAccountBean) {
                        return userAccountBean.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserAccountBean.DataBeanX>() {
                    @Override
                    public void call(UserAccountBean.DataBeanX accountData) {
                        MyAlipayActivity.this.accountData = accountData;
                        // Code 1 means a binding exists; every displayed value is read from the
                        // first entry of the returned list.
                        if (MyAlipayActivity.this.accountData.getCode()==1){
                            edtRealName.setText(MyAlipayActivity.this.accountData.getData().get(0).getRealName()+"");
                            edtAccount.setText(MyAlipayActivity.this.accountData.getData().get(0).getOtherName()+"");
                            RequestOptions mRequestOptions=new RequestOptions()
                                    .placeholder(R.drawable.code_icon);
                            Glide.with(MyAlipayActivity.this)
                                    .load(MyAlipayActivity.this.accountData.getData().get(0).getQRcode()+"")
                                    .apply(mRequestOptions)
                                    .into(imgQrCode);
                            // Keeping the stored image address in path satisfies the path check in
                            // onViewClicked for an already bound account.
                            path=MyAlipayActivity.this.accountData.getData().get(0).getQRcode();

                            // A bound account becomes read-only: save is hidden and neither field
                            // nor the image row can take focus.
                            tvSave.setVisibility(View.GONE);
                            edtAccount.setFocusable(false);
                            edtRealName.setFocusable(false);
                            rlGetQrCode.setFocusable(false);

                        }else {
                            tvSave.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable  e) {
                        // A failed lookup is only logged, so the fields stay empty and save keeps
                        // its layout visibility.
                        LogUtil.all(e.getMessage());
                    }
                });
    }

    /**
     * QRcodeUrl is filled by the upload callback; qRcodeType 2 and type 0 go unchanged into every
     * bind request.
     */
    private String QRcodeUrl;
    private int qRcodeType=2,type=0;
    @OnClick({R.id.back_btn, R.id.rl_get_qr_code, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_get_qr_code:
                initDialogChooseImage();
                break;
            case R.id.tv_save:
                // Checks run in order: account, real name, picked image, finished upload. A
                // freshly picked image whose upload has not completed has a non-null path but a
                // null fileKey, so it stops at the fourth toast.
                if (edtAccount.getText().toString().length()==0){
                    ToastUtil.showShort(this,"账号不能为空");
                }else if (edtRealName.getText().toString().length()==0){
                    ToastUtil.showShort(this,"姓名不能为空");
                }else if (path==null){
                    ToastUtil.showShort(this,"请先添加收款二维码");
                }else if (fileKey==null){
                    ToastUtil.showShort(this,"待二维码上传完毕再试");
                }else {
                    loadData();
                }
                break;
        }
    }

    /**
     * Sends the token, two empty strings, QRcodeUrl, the account text, both type values and the
     * real name; the reply is stored in data and handed to finishTask.
     */
    @Override
    public void loadData() {
        RetrofitHelper.bindAccountAPI()
                .bindWithdrawalAccount(SharePreferenceUtil.getStringSP("userToken",""),
                        "","",
                QRcodeUrl,edtAccount.getText().toString(),qRcodeType,type,edtRealName.getText().toString())
                .compose(this.<BindAccountBean>bindToLifecycle())
                .map(new Func1<BindAccountBean, BindAccountBean.DataBean>() {
                    @Override
                    public BindAccountBean.DataBean call(BindAccountBean bean) {
                        return bean.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BindAccountBean.DataBean>() {
                    @Override
                    public void call(BindAccountBean.DataBean data) {
                        MyAlipayActivity.this.data = data;
                        finishTask();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Any failure, network or parsing, is logged and reported with the same
                        // connection toast.
                        LogUtil.all(e.getMessage());
                        ToastUtil.showShort(MyAlipayActivity.this, "网络连接失败，请检查网络再试");
                    }
                });
    }

    @Override
    public void finishTask() {
        if (data.getCode()==1){
            ToastUtil.showShort(this,data.getContext());
            SharePreferenceUtil.setBooleanSP("ali_has_bind",true);
            finish();
        }else {
            ToastUtil.showShort(this,data.getContext());
        }
    }


    /**
     * The RxTools dialog lets the user choose camera or gallery; its result comes back through
     * onActivityResult with RxPhotoTool request codes.
     */
    private void initDialogChooseImage() {
        new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE).show();
    }

    private boolean hasBind=false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // For a camera shot, the image path comes from RxPhotoTool.imageUriFromCamera rather
            // than from the intent, which the camera leaves null when it writes to that uri.
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                if (resultCode == RESULT_OK) {
                    imgQrCode.setVisibility(View.VISIBLE);

                    Glide.with(MyAlipayActivity.this)
                            .load(RxPhotoTool.getImageAbsolutePath(MyAlipayActivity.this, RxPhotoTool.imageUriFromCamera))
                            .thumbnail(0.5f)
                            .into(imgQrCode);
                    path=RxPhotoTool.getImageAbsolutePath(MyAlipayActivity.this, RxPhotoTool.imageUriFromCamera);
                    // Clearing fileKey keeps save blocked until the new image finishes uploading,
                    // so an older key is never sent with a new picture.
                    fileKey=null;
                    Log.d("test", "onActivityResult: --------"+path);
                    if (qnBean == null) {
                        ToastUtil.showShort(this, "二维码上传失败");
                    } else {
                        upload(qnBean.getData());
                    }
                }
                break;
            // A gallery pick takes its path from the returned intent's data uri.
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                if (resultCode == RESULT_OK) {
                    imgQrCode.setVisibility(View.VISIBLE);

                    Glide.with(MyAlipayActivity.this)
                            .load(RxPhotoTool.getImageAbsolutePath(MyAlipayActivity.this, intent.getData()))
                            .thumbnail(0.5f)
                            .into(imgQrCode);
                    path=RxPhotoTool.getImageAbsolutePath(MyAlipayActivity.this, intent.getData());
                    fileKey=null;
                    if (qnBean == null) {
                        ToastUtil.showShort(this, "二维码上传失败");
                    } else if (intent != null) {
                        upload(qnBean.getData());
                    }
                }
                break;
        }
        // Passes every result on to the superclass, including request codes not handled here.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Null until the token request succeeds; it stays null if that request fails, and both pick
     * branches then show the failure toast.
     */
    private QNTokenBean.DataBean qnBean;
    /**
     * Requests the upload token and keeps its data in qnBean for later uploads.
     */
    private void loadData2() {
        RetrofitHelper.getQNTokenAPI()
                .getQNToken(SharePreferenceUtil.getStringSP("userToken",""),
                        "","")
                .compose(this.<QNTokenBean>bindToLifecycle())
                .map(new Func1<QNTokenBean, QNTokenBean.DataBean>() {
                    @Override
                    public QNTokenBean.DataBean call(QNTokenBean qnTokenBean) {
                        return qnTokenBean.getData();


                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QNTokenBean.DataBean>() {
                    @Override
                    public void call(QNTokenBean.DataBean qnBean) {
                        MyAlipayActivity.this.qnBean = qnBean;

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.all(e.getMessage());
                    }
                });
    }
    /**
     * path holds either a local image path or the stored image address; fileKey is null until an
     * upload reply supplies it.
     */
    private String path;
    private String fileHash,fileKey;
    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;
    /**
     * Uploads the file at path with the given token and no key of its own, so the key used for
     * QRcodeUrl comes from the upload reply.
     */
    private void upload(final String token) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        //设置上传参数和上传状态回调
        UploadOptions opt = new UploadOptions(null, null, false, new UpProgressHandler() {
            public void progress(String key, double percent) {
            }
        }, null);

        //开始上传，并获取上传的startTime和endTime
        final long startTime = System.currentTimeMillis();

        AsyncRun.runInMain(new Runnable() {
            @Override
            public void run() {

            }
        });

        //上传文件
        uploadManager.put(new File(path), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject jsonData) {
                //从jsonData中获取key和hash的值
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // If there is no reply body or it lacks hash or key, fileKey stays null
                        // and save keeps refusing.
                        if (jsonData != null) {
                            try {
                                fileHash = jsonData.getString("hash");
                                fileKey = jsonData.getString("key");
                                // The public URL is the image-host prefix plus the returned key. For
                                // example, key "abc" gives the prefix followed by "abc".
                                QRcodeUrl=CommonUtil.address("http://qrcdn.example/")+fileKey;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                long endTime = System.currentTimeMillis();
                // The toast reports whether the upload succeeded, as info.isOK() says.
                if (info.isOK()) {
                    ToastUtil.showShort(MyAlipayActivity.this,"二维码上传成功");
                } else {
                    AsyncRun.runInMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(MyAlipayActivity.this, "二维码上传失败");
                        }
                    });

                }
            }
        }, opt);
    }
    /**
     * Only delegates; the Rx requests are bound to the lifecycle through bindToLifecycle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length()>0){
            tvSave.setBackgroundResource(R.drawable.shape_radius20_red_bg);
        }else {
            tvSave.setBackgroundResource(R.drawable.shape_radius20_e1_bg);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
