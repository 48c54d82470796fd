/*
 * Shows a user's partner-equity progress. At startup it fetches the partner record for the stored
 * user token and fills the earnings labels. It then sets progress counters whose fixed targets
 * depend on the returned rank. The screen has two tabs: clicking either header recolours the
 * header texts, moves the underline view and swaps which content blocks are visible. A FAQ link
 * opens FAQActivity. ButterKnife binds the views in onCreate, and the network result touches them
 * only in its main-thread callback.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.dmk.PartnerBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerEquityActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.view_bg_1)
    View viewBg1;
    @BindView(R.id.ll_hehuo)
    RelativeLayout llHehuo;
    @BindView(R.id.ll_yunying)
    RelativeLayout llYunying;
    @BindView(R.id.view_bg_2)
    View viewBg2;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_hehuo_qy)
    LinearLayout llHehuoQy;
    @BindView(R.id.ll_yunying_qy)
    LinearLayout llYunyingQy;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_hehuo)
    TextView tvHehuo;
    @BindView(R.id.tv_yunying)
    TextView tvYunying;
    @BindView(R.id.tv_partner_num)
    TextView tvPartnerNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_brokerage_num)
    TextView tvBrokerageNum;
    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.tv_partner_num0)
    TextView tvPartnerNum0;
    @BindView(R.id.tv_order_num0)
    TextView tvOrderNum0;
    @BindView(R.id.ll_jm)
    LinearLayout llJm;
    @BindView(R.id.ll_ym)
    LinearLayout llYm;
    @BindView(R.id.tv_own_order_money0)
    TextView tvOwnOrderMoney0;
    @BindView(R.id.tv_partner_money0)
    TextView tvPartnerMoney0;
    @BindView(R.id.tv_own_order_money)
    TextView tvOwnOrderMoney;
    @BindView(R.id.tv_partner_money)
    TextView tvPartnerMoney;
    @BindView(R.id.tv_partner_partner_money)
    TextView tvPartnerPartnerMoney;

    private List<Fragment> mFragments;
    private List mTitles;

    /**
     * Latest partner record; it is replaced on each successful fetch and is null until the first
     * one arrives.
     */
    private PartnerBean.DataBeanX.DataBean parterData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_equity;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getPartnerData();
    }

    /**
     * Sends the token saved under "userToken" (an empty string if none) with two empty arguments.
     * bindToLifecycle ties the subscription to the activity, so no result is delivered after the
     * matching lifecycle event. The request runs on the io scheduler, and the result is observed
     * on the main thread because it writes to views.
     */
    private void getPartnerData() {
        RetrofitHelper.getDmkAPI().getPartnerData(SharePreferenceUtil.getStringSP("userToken", ""), "", "")
                .compose(this.<PartnerBean>bindToLifecycle())
                .map(x -> x.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(y -> {
                    // The mapped response is unwrapped a second time to reach the record the
                    // labels read.
                    parterData = y.getData();

                    tvOwnOrderMoney0.setText(parterData.getEarnings());
                    tvPartnerMoney0.setText(parterData.getPartner());
                    tvOwnOrderMoney.setText(parterData.getKimmyearnings());
                    tvPartnerMoney.setText(parterData.getKimmypartner());
                    tvPartnerPartnerMoney.setText(parterData.getKimmyjunior());

                    // progress shown depends on the current rank
                    if (parterData.getDmkrank() == 0) {
                        // At rank 0 the first stage is live against targets of 1 and 20; for
                        // example, number 0 and orderNum 7 show "0/1" and "7/20". The second stage
                        // shows zeros against 20, 100 and 600.
                        tvPartnerNum0.setText(parterData.getNumber() + "/1");
                        tvOrderNum0.setText(parterData.getOrderNum() + "/20");
                        tvPartnerNum.setText("0/20");
                        tvOrderNum.setText("0/100");
                        tvBrokerageNum.setText("0.0/600");
                    }
                    // At rank 1 the first stage shows as complete and the second is live; for
                    // example, number 5, orderNum 40 and amount 120.5 show "5/20", "40/100" and
                    // "120.5/600".
                    if (parterData.getDmkrank() == 1) {
                        tvPartnerNum0.setText("1/1");
                        tvOrderNum0.setText("20/20");
                        tvPartnerNum.setText(parterData.getNumber() + "/20");
                        tvOrderNum.setText(parterData.getOrderNum() + "/100");
                        tvBrokerageNum.setText(parterData.getAmount() + "/600");
                    }
                    // At rank 2 both stages show full. Any other rank leaves the counters with
                    // their layout text.
                    if (parterData.getDmkrank() == 2) {
                        tvPartnerNum0.setText("1/1");
                        tvOrderNum0.setText("20/20");
                        tvPartnerNum.setText("20/20");
                        tvOrderNum.setText("100/100");
                        tvBrokerageNum.setText("600/600");

                    }
                }, t -> {
                    // Any error from the request or either unwrap step only shows this toast; the
                    // labels keep their earlier text.
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The two tab cases set mirror-image states, so a change to one needs the matching change to
     * the other.
     */
    @OnClick({R.id.back_btn, R.id.ll_hehuo, R.id.ll_yunying, R.id.tv_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_hehuo:
                // The chosen header turns dark and the other grey. Underlines switch with
                // INVISIBLE so the header row keeps its size, while content blocks use GONE so a
                // hidden block takes no space.
                tvHehuo.setTextColor(Color.parseColor("#FF111111"));
                tvYunying.setTextColor(Color.parseColor("#FF666666"));
                viewBg1.setVisibility(View.VISIBLE);
                viewBg2.setVisibility(View.INVISIBLE);
                llHehuoQy.setVisibility(View.VISIBLE);
                llYunyingQy.setVisibility(View.GONE);
                // This tab shows llYm and hides llJm; the ll_yunying case does the reverse.
                llYm.setVisibility(View.VISIBLE);
                llJm.setVisibility(View.GONE);
                break;
            case R.id.ll_yunying:
                tvYunying.setTextColor(Color.parseColor("#FF111111"));
                tvHehuo.setTextColor(Color.parseColor("#FF666666"));
                viewBg1.setVisibility(View.INVISIBLE);
                viewBg2.setVisibility(View.VISIBLE);
                llHehuoQy.setVisibility(View.GONE);
                llYunyingQy.setVisibility(View.VISIBLE);
                llYm.setVisibility(View.GONE);
                llJm.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_faq:
                // Opens the FAQ screen on top, leaving this activity on the back stack.
                startActivity(new Intent(this,FAQActivity.class));
                break;
        }
    }
}
