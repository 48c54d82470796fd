/*
 * Screen that only supplies its layout, activity_pay_way, to the base activity; its toolbar and
 * view setup do nothing.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;

public class PayWayActivity extends RxBaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_way;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }


}
