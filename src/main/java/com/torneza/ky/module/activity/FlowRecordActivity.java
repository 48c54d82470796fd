/*
 * Shows four record lists as fragments in a ViewPager with a SlidingTabLayout above it; the back
 * button closes the screen.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.adapter.pager.GoodsCatsPagerAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.module.fragment.ForTheBrokerageFragment;
import com.torneza.ky.module.fragment.RecieveRedPacketFragment2;
import com.torneza.ky.module.fragment.TotalBrokerageFragment;
import com.torneza.ky.module.fragment.WithdrawFragment;
import com.torneza.ky.widget.SlidingTabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 流水：four tabs - received red packets, commission to settle, total commission, withdrawals.
 */
public class FlowRecordActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_record;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Fragments and titles pair up by position, so both lists must keep the same length and
        // order: the second fragment shows under the second title.
        List<Fragment> fragments = Arrays.asList(new RecieveRedPacketFragment2(), new ForTheBrokerageFragment(),
                new TotalBrokerageFragment(), new WithdrawFragment());
        viewpager.setAdapter(new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("红包", "待结算佣金", "总佣金", "提现")));
        slidingTabs.setViewPager(viewpager);
    }

    @Override
    public void initToolBar() {
    }

    /**
     * Takes no View, since the back button is its only click source.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
