/*
 * Shows the signed-in user's profile and account amounts, and routes taps to other screens.
 * initViews fills the avatar, name and ID from shared preferences, then getMoneyInfo requests the
 * amounts with the stored userToken. On success the response is kept in data, and finishTask
 * formats five amounts into text views on the main thread. onViewClicked maps eleven clickable ids
 * to screens, to finishing, or to logout. MineActivity_ViewBinding assigns the view fields
 * directly, so they must stay non-private.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.dmk.MoneyInfoBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtils;
import com.torneza.ky.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的
 */

public class MineActivity extends RxBaseActivity {
    /**
     * Each bound field is assigned by MineActivity_ViewBinding through the id in its annotation; a
     * missing id or wrong view type in activity_mine makes binding throw.
     */
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ll_money_details)
    LinearLayout llMoneyDetails;
    @BindView(R.id.img_view1)
    ImageView imgView1;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.img_view2)
    ImageView imgView2;
    @BindView(R.id.rl_invite_he_huo)
    RelativeLayout rlInviteHeHuo;
    @BindView(R.id.rl_my_team)
    RelativeLayout rlMyTeam;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_yin_si)
    RelativeLayout rlYinSi;
    @BindView(R.id.rl_about_hehuo_info)
    RelativeLayout rlAboutHehuoInfo;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_red_money)
    TextView tvRedMoney;
    @BindView(R.id.tv_for_the_money)
    TextView tvForTheMoney;
    @BindView(R.id.tv_total_yj)
    TextView tvTotalYj;
    @BindView(R.id.tv_total_withdraw)
    TextView tvTotalWithdraw;
    /**
     * Holds the last successful amount response; finishTask reads nested fields from it, so it
     * must be set before finishTask runs.
     */
    private MoneyInfoBean.DataBeanX data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches MineActivity_ViewBinding to this activity, which fills the @BindView fields and
        // installs the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Glide.with(this)
                .load(SharePreferenceUtil.getStringSP("userPhoto", ""))
                .into(imgHead);
        tvName.setText(SharePreferenceUtil.getStringSP("nickName", ""));
        tvId.setText("ID：" + SharePreferenceUtil.getStringSP("id", ""));
        getMoneyInfo();
    }

    private void getMoneyInfo() {
        // bindToLifecycle ties the request to this activity's lifecycle so results stop arriving
        // once it ends; the request runs on Schedulers.io and results are observed on the main
        // thread because finishTask writes to views.
        RetrofitHelper.getDmkAPI().getMoneyInfo(SharePreferenceUtil.getStringSP("userToken", ""), "", "")
                .compose(this.bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Stored before finishTask because finishTask reads the field, not a
                    // parameter; on error only the message is logged, so the amounts already shown
                    // stay unchanged.
                    this.data = data;
                    finishTask();
                }, e -> LogUtil.all(e.getMessage()));
    }

    @Override
    public void finishTask() {
        super.finishTask();
        // Gross and red amounts allow up to four decimals with trailing zeros dropped, e.g.
        // "12.50000" shows 12.5 and "3.14159" shows 3.1416; each string must parse as a double, or
        // Double.parseDouble throws.
        tvTotalMoney.setText("" + new DecimalFormat("0.####").format((Double.parseDouble(data.getData().getGrossAmount()))));
        tvRedMoney.setText("" + new DecimalFormat("0.####").format((Double.parseDouble(data.getData().getRedAmount()))));
        // The remaining three amounts allow at most two decimals, e.g. "7.126" shows 7.13 and
        // "20.00" shows 20.
        tvForTheMoney.setText("" + new DecimalFormat("0.##").format((Double.parseDouble(data.getData().getStayBalanceAmount()))));
        tvTotalYj.setText("" + new DecimalFormat("0.##").format((Double.parseDouble(data.getData().getBalanceAmount()))));
        tvTotalWithdraw.setText("" + new DecimalFormat("0.##").format((Double.parseDouble(data.getData().getWithdrawAmount()))));
    }

    /**
     * One handler serves all eleven listed ids; ids without a case do nothing, and navigation
     * cases start a screen while leaving this one open.
     */
    @OnClick({R.id.back_btn, R.id.rl_personal, R.id.tv_withdraw, R.id.ll_money_details, R.id.rl_about_hehuo_info, R.id.rl_help, R.id.rl_invite_he_huo, R.id.rl_my_team, R.id.rl_service, R.id.rl_yin_si, R.id.tv_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_money_details://流水
                startActivity(new Intent(this, FlowRecordActivity.class));
                break;
            case R.id.rl_about_hehuo_info://合伙人权益
                startActivity(new Intent(this, PartnerEquityActivity.class));
                break;
            case R.id.rl_help://帮助
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.rl_invite_he_huo://邀请合伙人
                startActivity(new Intent(this, InvitePartnersActivity.class));
                break;
            case R.id.rl_my_team://我的团队
                startActivity(new Intent(this, MyTeamActivity.class));
                break;
            case R.id.rl_personal://个人信息
                startActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.rl_service://在线客服
                startActivity(new Intent(this, OnlineServiceActivity.class));
                break;
            case R.id.rl_yin_si://隐私政策
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_log_out://退出登录

                // Logout is refused while offline: a toast shows and no preference changes, so the
                // user stays logged in.
                if (!Utils.isNetworkConnected(this)) {
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                    return;
                }
                // The "exist" flag and the login state are written before finishing, so they are
                // already stored when the next screen resumes.
                SharePreferenceUtil.setBooleanSP("exist", true);
                SharePreferenceUtil.setIsLogin(false);
                this.finish();
                break;
            case R.id.tv_withdraw://提现
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
        }
    }

}
