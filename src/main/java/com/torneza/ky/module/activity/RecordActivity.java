/*
 * Hosts the withdrawal record list, which a fragment declared in the layout supplies. The activity
 * only provides the layout and closes on back.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;

/**
 * 提现记录：WithdrawFragment (in the layout).
 */
public class RecordActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initToolBar() {
    }

    /**
     * Takes no View argument because back is the only click it handles.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
