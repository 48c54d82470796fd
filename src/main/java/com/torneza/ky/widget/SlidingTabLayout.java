/*
 * setViewPager builds every tab from the adapter in one pass and then leaves the highlight to
 * showCurrent. Two paths lead there: taps, through setCurrentTab, and page changes, through the
 * listener added on the pager, so swipes and taps stay in step. mViewPager is shared by the click
 * handlers and setCurrentTab. setViewPager must therefore run before either of them is used.
 */
package com.torneza.ky.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 标签栏：one tab per page of a ViewPager, titled by its adapter. A tap on another tab shows that page and tells
 * onTabSelect, a tap on the current one onTabReselect; the current tab is bold white. A title too long for its tab
 * is set smaller, so that it stays on one line.
 */
public class SlidingTabLayout extends LinearLayout {

    /**
     * Null until setViewPager runs; tab clicks and setCurrentTab both read it.
     */
    private ViewPager mViewPager;
    /**
     * May stay null; every call on it is guarded.
     */
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The pager must already have its adapter, because the tab count and titles are read from it
     * here.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Clears the tabs first, so a second call rebuilds them from the current adapter instead
        // of appending to them.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of i for the click lambda to capture.
            final int position = i;
            TextView tab = new AppCompatTextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setMaxLines(1);
            // Auto-sizing shrinks a long title in 1sp steps from 16sp down to 10sp. Together with
            // setMaxLines(1) it keeps the title on one line.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tab, 10, 16, 1, TypedValue.COMPLEX_UNIT_SP);
            tab.setOnClickListener(v -> {
                // The pager's current page is read at click time, so the choice between select and
                // reselect follows swipes as well as taps.
                if (mViewPager.getCurrentItem() != position) {
                    // setCurrentItem here also fires onPageSelected, so showCurrent runs twice
                    // with the same position; that changes nothing on screen.
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlight right when the page changes by a swipe or from code, not
                // only by a tap.
                showCurrent(position);
            }
        });
        // Highlights the page the pager already shows, which need not be page 0.
        showCurrent(viewPager.getCurrentItem());
    }

    /**
     * Moves the pager and the highlight without telling the listener; only a tap does that.
     */
    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
        showCurrent(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void showCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Tabs other than the current one get the same white with alpha 0xB3 instead of 0xFF.
            tab.setTextColor(i == current ? Color.WHITE : 0xB3FFFFFF);
            tab.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
