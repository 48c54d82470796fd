package com.torneza.ky.module.common;

import android.content.Intent;
import android.os.Bundle;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.module.fragment.HomePageFragment;
import com.torneza.ky.utils.SharePreferenceUtil;

/**
 * The main screen after login: holds the home page. Back here after a logout ("exist"), it sends the user to the guide.
 */
public class MainActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        SharePreferenceUtil.setBooleanSP("exist", false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, HomePageFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void initToolBar() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (SharePreferenceUtil.getBooleanSP("exist", false)) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
    }
}
