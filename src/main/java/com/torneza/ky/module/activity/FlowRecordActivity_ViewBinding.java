/*
 * Binds a FlowRecordActivity to its layout: the constructor fills the five @BindView fields from
 * source and sends back-button clicks to the no-argument onViewClicked; unbind clears those fields
 * and the one listener, and may run only once.
 */
package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.torneza.ky.widget.SlidingTabLayout;

public class FlowRecordActivity_ViewBinding<T extends FlowRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, held only so unbind can detach its listener.
   */
  private View view2131296353;

  @UiThread
  public FlowRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    // Debounced listener; it drops the clicked view because onViewClicked takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The other four views have no handlers, so each is found and cast in one call, which throws,
    // quoting the description, if the id is missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, since target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.slidingTabs = null;
    target.viewpager = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;

    this.target = null;
  }
}
