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
import com.torneza.ky.utils.SharePreferenceUtil;

/**
 * Profile screen showing the inviter ID, the invite code, and whether Alipay and a bank card are
 * bound.
 */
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

        // A stored "null" string means there is no inviter, so placeholder text is shown instead.
        if("null".equals(SharePreferenceUtil.getStringSP("FID","")) || SharePreferenceUtil.getStringSP("FID","")==null){
            tvHigherId.setText("无");
        }else {
            tvHigherId.setText(""+SharePreferenceUtil.getStringSP("FID",""));
        }
        // The field is empty when no invite code is stored.
        tvInviteCode.setText(SharePreferenceUtil.getStringSP("inviteCode",""));
    }


    /**
     * Rechecked on every resume, so the labels update after returning from MyAlipayActivity or
     * MyBankCardActivity. Labels are only ever set here and never reset, so a false flag leaves
     * the layout's text.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
     * Back finishes; the Alipay and bank rows open their own screens.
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
                break;
            case R.id.rl_invitation_code:
                break;
        }
    }
}
