/*
 * Shows the wallet screen and wires only its back and withdraw clicks, because the list of
 * received packets comes from a fragment declared in the layout. Withdraw reads the balance label
 * and sends it as a double "money" extra. onRestart tells that fragment to reload, which refreshes
 * the balance after returning from another screen.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.module.fragment.RecieveRedPacketFragment;

/**
 * 我的钱包：the balance and the received packets (RecieveRedPacketFragment, in the layout). 提现 opens WithDrawActivity2
 * with the balance shown; coming back reloads the fragment, so a withdrawal shows in the balance.
 */
public class MyWalletActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_wallet_total_money)
    TextView tvWalletTotalMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initToolBar() {
    }

    @Override
    protected void onRestart() {
        // The cast assumes fragment_wallet holds a RecieveRedPacketFragment. onRefresh is passed
        // null where a refresh layout would go, so that method must accept a null argument.
        super.onRestart();
        ((RecieveRedPacketFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_wallet)).onRefresh(null);
    }

    @OnClick({R.id.back_btn, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_withdraw:
                // Prefixing "0" turns an empty label into "0" (0.0) and turns a label like "12.5"
                // into "012.5", which parses to 12.5.
                startActivity(new Intent(this, WithDrawActivity2.class)
                        .putExtra("money", Double.parseDouble("0" + tvWalletTotalMoney.getText())));
                break;
        }
    }
}
