/*
 * Swaps the content area between two tabs through FragmentController. The controller is obtained
 * for R.id.fl_content, with a flag that is true when the activity starts without saved state. Each
 * tab tap shows its fragment and recolours both labels so only the selected one is highlighted.
 * Tab 0 is shown on start.
 */
package com.torneza.ky.module.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.module.fragment.FragmentController;

/**
 * 多多客：商品和我的两个底部标签
 */
public class DmkActivity extends RxBaseActivity {

    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    private FragmentController controller;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dmk;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        controller = FragmentController.getInstance(this, R.id.fl_content, savedInstanceState == null);
        showTab(0);
    }

    @Override
    public void initToolBar() {

    }

    @OnClick({R.id.tv_goods, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods:
                showTab(0);
                break;
            case R.id.tv_mine:
                showTab(1);
                break;
        }
    }

    /**
     * Example: position 1 shows fragment 1, colours tvMine #FFE8453C and sets tvGoods to the grey
     * #ff999999.
     */
    private void showTab(int position) {
        controller.showFragment(position);
        tvGoods.setTextColor(Color.parseColor(position == 0 ? "#FFE8453C" : "#ff999999"));
        tvMine.setTextColor(Color.parseColor(position == 1 ? "#FFE8453C" : "#ff999999"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller's static teardown runs after the activity's own onDestroy.
        FragmentController.onDestroy();
    }
}
