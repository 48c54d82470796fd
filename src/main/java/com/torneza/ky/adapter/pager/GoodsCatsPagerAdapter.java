/*
 * Serves a fixed list of fragments to a tabbed pager; the page count comes from the fragment list
 * alone, so titles needs at least as many entries or getPageTitle throws for the extra pages.
 * String.valueOf lets titles hold any type, so an Integer 3 becomes "3".
 */
package com.torneza.ky.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the goods home: one fragment per category tab, titled by the parallel list of titles.
 */
public class GoodsCatsPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<?> titles;

    public GoodsCatsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<?> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(titles.get(position));
    }
}
