/*
 * Shows the signed-in user's profile and account totals, and routes taps on its menu rows to other
 * screens or to log-out. On view creation it fills the name, ID and avatar from shared
 * preferences, then requests money info from the network. The reply is unwrapped off the main
 * thread, stored in `data`, and delivered on the main thread to `finishTask`, which formats five
 * amounts into labels. `onViewClicked` switches on the tapped view's id. Log-out requires a
 * network connection, updates the login flags, opens the guide screen and closes the host
 * activity.
 */
package com.torneza.ky.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torneza.ky.R;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.dmk.MoneyInfoBean;
import com.torneza.ky.module.activity.FlowRecordActivity;
import com.torneza.ky.module.activity.HelpActivity;
import com.torneza.ky.module.activity.InvitePartnersActivity;
import com.torneza.ky.module.activity.MyTeamActivity;
import com.torneza.ky.module.activity.MyWalletActivity;
import com.torneza.ky.module.activity.OnlineServiceActivity;
import com.torneza.ky.module.activity.PartnerEquityActivity;
import com.torneza.ky.module.activity.PersonalActivity;
import com.torneza.ky.module.activity.PrivacyPolicyActivity;
import com.torneza.ky.module.common.GuideActivity;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtils;
import com.torneza.ky.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The layout comes from `getLayoutResId`. The views are injected through ButterKnife annotations
 * before `finishCreateView` uses them.
 */
public class MineFragment extends RxLazyFragment {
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
    @BindView(R.id.img_view1)
    ImageView imgView1;
    @BindView(R.id.img_view2)
    ImageView imgView2;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rl_invite_he_huo)
    RelativeLayout rlInviteHeHuo;
    @BindView(R.id.rl_about_hehuo_info)
    RelativeLayout rlAboutHehuoInfo;
    @BindView(R.id.rl_my_team)
    RelativeLayout rlMyTeam;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_yin_si)
    RelativeLayout rlYinSi;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.ll_money_details)
    LinearLayout llMoneyDetails;

    /**
     * Holds the last successful money reply. It is written only in the success callback, just
     * before `finishTask` reads it.
     */
    private MoneyInfoBean.DataBeanX data;

    @Override
    public void finishCreateView(Bundle state) {
        // Profile fields are read from shared preferences, so they reflect what was stored at
        // sign-in and not a fresh server copy.
        Glide.with(MineFragment.this).load(SharePreferenceUtil.getStringSP("userPhoto", "")).into(imgHead);
        tvName.setText(SharePreferenceUtil.getStringSP("nickName", ""));
        tvId.setText("ID：" + SharePreferenceUtil.getStringSP("id", ""));
        // The request is started last so the profile labels show before any network reply arrives.
        getMoneyInfo();
    }

    private void getMoneyInfo() {
        // The stored user token is passed as the first argument of the money-info call.
        RetrofitHelper.getDmkAPI().getMoneyInfo(SharePreferenceUtil.getStringSP("userToken", ""), "", "")
                .compose(bindToLifecycle())
                .map(new Func1<MoneyInfoBean, MoneyInfoBean.DataBeanX>() {
                    @Override
                    public MoneyInfoBean.DataBeanX call(MoneyInfoBean bean) {
                        return bean.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MoneyInfoBean.DataBeanX>() {
                               @Override
                               public void call(MoneyInfoBean.DataBeanX dataBeanX) {
                                   // `data` must be set before `finishTask`, since `finishTask`
                                   // reads every amount from it.
                                   data = dataBeanX;
                                   finishTask();
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // On failure only the message is logged, so the amount labels
                                   // keep whatever text they already had.
                                   LogUtil.all(throwable.getMessage());
                               }
                           }

                );
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    /**
     * All listed ids route here. An id with no matching case in the switch falls through and does
     * nothing.
     */
    @OnClick({2131296353, R.id.ll_money_details, R.id.tv_withdraw, R.id.rl_invite_he_huo, R.id.rl_about_hehuo_info, R.id.rl_my_team, R.id.rl_personal, R.id.rl_help, R.id.rl_service, R.id.rl_yin_si, R.id.tv_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_invite_he_huo:
                startActivity(new Intent(getContext(), InvitePartnersActivity.class));
                break;
            case R.id.rl_about_hehuo_info:
                startActivity(new Intent(getContext(), PartnerEquityActivity.class));
                break;
            case R.id.rl_my_team:
                startActivity(new Intent(getContext(), MyTeamActivity.class));
                break;
            case R.id.rl_personal:
                startActivity(new Intent(getContext(), PersonalActivity.class));
                break;
            case R.id.rl_help:
                // When the stored `isChecking` flag is true, help is replaced by a toast. The flag
                // defaults to false, so the help screen opens.
                if (SharePreferenceUtil.getBooleanSP("isChecking", false)) {
                    ToastUtils.showToast("暂未开启");
                } else {
                    startActivity(new Intent(getContext(), HelpActivity.class));
                }
                break;
            case R.id.rl_service:
                startActivity(new Intent(getContext(), OnlineServiceActivity.class));
                break;
            case R.id.rl_yin_si:
                startActivity(new Intent(getContext(), PrivacyPolicyActivity.class));
                break;
            case R.id.tv_log_out:
                // Log-out is refused without a network connection. It returns early with a toast
                // and changes no stored state.
                if (!Utils.isNetworkConnected(getContext())) {
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                    return;
                }
                // The `exist` flag and the logged-out state are saved before leaving, so the guide
                // screen sees the new state.
                SharePreferenceUtil.setBooleanSP("exist", true);
                SharePreferenceUtil.setIsLogin(false);
                startActivity(new Intent(getContext(), GuideActivity.class));
                // Finishing the host activity stops Back from returning to this signed-in screen.
                getActivity().finish();
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
            case R.id.ll_money_details:
                startActivity(new Intent(getContext(), FlowRecordActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread after a reply arrives. Each amount arrives as a string that must
     * parse as a double before it is formatted.
     */
    @Override
    public void finishTask() {
        super.finishTask();
        // Total and red-packet amounts keep up to four decimals with trailing zeros dropped. For
        // example, "12.345670" parses to 12.34567 and displays as 12.3457.
        tvTotalMoney.setText("" + new DecimalFormat("0.####").format(Double.parseDouble(data.getData().getGrossAmount())));
        tvRedMoney.setText("" + new DecimalFormat("0.####").format(Double.parseDouble(data.getData().getRedAmount())));
        // The remaining three amounts keep at most two decimals. For example, "3.456" displays as
        // 3.46 and "5.00" displays as 5.
        tvForTheMoney.setText("" + new DecimalFormat("0.##").format(Double.parseDouble(data.getData().getStayBalanceAmount())));
        tvTotalYj.setText("" + new DecimalFormat("0.##").format(Double.parseDouble(data.getData().getBalanceAmount())));
        tvTotalWithdraw.setText("" + new DecimalFormat("0.##").format(Double.parseDouble(data.getData().getWithdrawAmount())));
    }
}
