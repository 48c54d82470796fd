/*
 * Connects MyMessageActivity's fields to the views found by id under the given root, and sends
 * back-button clicks to the no-argument onViewClicked. Only the back view gets a listener, so
 * unbind removes that one listener, nulls all six fields and drops the target; calling unbind a
 * second time throws IllegalStateException.
 */
package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's field is nulled.
   */
  private View backBtnView;

  @UiThread
  public MyMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and this text names the field and the method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, because the activity's onViewClicked takes no View.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise fail on the nulled back view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.mRecyclerView = null;
    target.llNoMessage = null;
    target.mSwipeRefreshLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
