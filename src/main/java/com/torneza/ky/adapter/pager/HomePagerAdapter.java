package com.torneza.ky.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torneza.ky.R;
import com.torneza.ky.module.fragment.NoneFragment;

/**
 * 首页标签：0 timed packets, 1 nearby packets, 2 send. The home page draws the map itself, so each page is empty.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.home_sections);
    }

    @Override
    public Fragment getItem(int position) {
        return new NoneFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
