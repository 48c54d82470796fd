/*
 * Shows the user's account links: the inviter id, the user's own invitation code, and whether
 * Alipay and a bank card are bound, all read from shared preferences. The bind flags are re-read
 * in onResume, so returning from the Alipay or bank screen refreshes their state. When the stored
 * inviter is the text "null", tapping the inviter row opens a dialog. The code entered there is
 * sent to the server, and on success it replaces the stored inviter and the label.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.module.dialog.InputCodeDialog;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalActivity extends RxBaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_sate1)
    TextView tvSate1;
    @BindView(R.id.tv_sate2)
    TextView tvSate2;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.rl_inviter)
    RelativeLayout rlInviter;
    @BindView(R.id.rl_invitation_code)
    RelativeLayout rlInvitationCode;
    @BindView(R.id.tv_higher_id)
    TextView tvHigherId;
    @BindView(R.id.tv_invite_code)
    EditText tvInviteCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The inviter id is stored as text, and the string "null" means there is no inviter, shown
        // as "无". An empty stored value takes the else branch and shows empty text.
        if("null".equals(SharePreferenceUtil.getStringSP("FID","")) || SharePreferenceUtil.getStringSP("FID","")==null){
            tvHigherId.setText("无");
        }else {
            tvHigherId.setText(""+SharePreferenceUtil.getStringSP("FID",""));
        }
        // The user's own code goes into an EditText; it is empty when nothing is stored.
        tvInviteCode.setText(SharePreferenceUtil.getStringSP("inviteCode",""));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only changes the labels to "已绑定"; a false flag leaves whatever text is already shown.
        if (SharePreferenceUtil.getBooleanSP("ali_has_bind", false)) {
            tvSate1.setText("已绑定");
        }
        if (SharePreferenceUtil.getBooleanSP("bank_has_bind", false)) {
            tvSate2.setText("已绑定");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back finishes; the Alipay and bank rows open their own screens; the inviter row, while there
     * is no inviter, asks for an invitation code.
     */
    @OnClick({R.id.back_btn, R.id.rl_alipay, R.id.rl_bank_card, R.id.rl_inviter, R.id.rl_invitation_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_alipay:
                startActivity(new Intent(this, MyAlipayActivity.class));
                break;
            case R.id.rl_bank_card:
                startActivity(new Intent(this, MyBankCardActivity.class));
                break;
            case R.id.rl_inviter:
                // The dialog opens only when FID is exactly "null"; an empty or real id makes this
                // tap do nothing.
                if ("null".equals(SharePreferenceUtil.getStringSP("FID", ""))) {
                    inputCodeDialog = new InputCodeDialog(this, (v, content) -> {
                        // An empty code is rejected locally with a toast and no request; the
                        // dialog stays open for another try.
                        if (content.length() == 0) {
                            ToastUtil.showShort(this, "邀请码不能为空");
                        } else {
                            submitCode(content);
                        }
                    });
                    inputCodeDialog.show();
                }
                break;
            case R.id.rl_invitation_code:
                break;
        }
    }

    /**
     * Kept as a field so the network callback can dismiss the dialog that started the request.
     */
    private InputCodeDialog inputCodeDialog;

    /**
     * Binds the invitation code; on success the code's owner becomes the inviter shown, otherwise
     * the server's message is shown and the dialog stays open.
     */
    private void submitCode(String code) {
        // Sends the user token, two empty arguments and the code. The result is observed on the
        // main thread because it updates views and the dialog, and errors are only logged.
        RetrofitHelper.submitCodeAPI()
                .submitCode(SharePreferenceUtil.getStringSP("userToken", ""), "", "", code)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The server's message is shown whatever the result; only code 1 counts as
                    // success.
                    ToastUtil.showShort(this, data.getContext());
                    if (data.getCode() == 1) {
                        inputCodeDialog.dismiss();
                        // For example, data 12345 is stored as "12345", so later inviter taps no
                        // longer open the dialog and initViews shows that id.
                        SharePreferenceUtil.setStringSP("FID", data.getData() + "");
                        tvHigherId.setText(data.getData() + "");
                    }
                }, e -> LogUtil.all(e.getMessage()));
    }
}
