/*
 * Driven by two taps. The code button asks the server to send a code to the typed number; the bind
 * button sends the number and the code together. Both requests carry the stored login token. Only
 * a bind reply with code 1 moves on, replacing this screen with MainActivity; every other reply is
 * toasted. Network failures are only logged.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.ResultBean;
import com.torneza.ky.entity.dmk.BindPhoneBean;
import com.torneza.ky.module.common.MainActivity;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds a phone number to the account that just logged in: a code is sent to the phone, the code binds it.
 */
public class BindPhoneActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initToolBar() {

    }

    @OnClick({R.id.back_btn, R.id.tv_get_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_get_code:
                // Only emptiness is checked, and the number's format is left to the server. The
                // return ends the handler before any request is made.
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                getCode();
                break;
            case R.id.tv_bind:
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                loadData();
                break;
        }
    }

    /**
     * The server's message is toasted whatever the reply, and the button stays usable for another
     * request.
     */
    private void getCode() {
        RetrofitHelper.getDmkAPI()
                .getCode(SharePreferenceUtil.getStringSP("userToken", ""), "", "", edtPhone.getText().toString(), 1)
                .compose(this.<ResultBean>bindToLifecycle())
                .map(ResultBean::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> ToastUtils.showToast(dataBean.getContext() + ""),
                        throwable -> LogUtil.all(throwable.getMessage()));
    }

    @Override
    public void loadData() {
        // Both fields are read again at call time, so the values sent are the ones on screen when
        // the request is built.
        RetrofitHelper.getDmkAPI()
                .getBindPhone(SharePreferenceUtil.getStringSP("userToken", ""), "", "", edtPhone.getText().toString(), edtCode.getText().toString())
                .compose(this.<BindPhoneBean>bindToLifecycle())
                .map(BindPhoneBean::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    // Finishing after the start means going back from MainActivity does not return
                    // to this screen.
                    if (dataBean.getCode() == 1) {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of throwing.
                        ToastUtils.showToast(dataBean.getContext() + "");
                    }
                }, throwable -> LogUtil.all(throwable.getMessage()));
    }
}
