/*
 * Connects DmkFragment's annotated view fields and its click method to the inflated layout. The
 * constructor looks up five views by id, writes them into the target's fields, and routes clicks
 * on the search field and the back button to onViewClicked. unbind reverses this: it nulls the
 * fields, removes both listeners and drops the target, so it can run only once.
 */
package com.torneza.ky.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.torneza.ky.widget.NoAnimationViewPager;
import com.torneza.ky.widget.SlidingTabLayout;

public class DmkFragment_ViewBinding<T extends DmkFragment> implements Unbinder {
    protected T target;

    /**
     * These two clickable views are kept so unbind can remove their listeners.
     */
    private View viewEdtSearch;
    private View viewBackBtn;

    @UiThread
    public DmkFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup fails straight away if the layout lacks the id; the text names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
        target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
        viewEdtSearch = view;
        // The debouncing listener ignores taps that arrive too quickly after the previous one, so
        // rapid taps do not each run onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in a single call.
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtSearch = null;
        target.rlSearch = null;
        target.mSlidingTab = null;
        target.mViewPager = null;
        target.backBtn = null;

        // Removing the listeners drops the anonymous classes that reference the fragment.
        viewEdtSearch.setOnClickListener(null);
        viewEdtSearch = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;

        this.target = null;
    }
}
