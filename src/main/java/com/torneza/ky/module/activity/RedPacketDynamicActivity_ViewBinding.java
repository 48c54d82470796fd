/*
 * Binds the sent-packet list screen's recycler view, back button, title, toolbar, refresh layout
 * and empty-state view from the root view. Only the back button gets a debounced listener, which
 * calls the no-argument onViewClicked. unbind nulls the six fields and that listener, and rejects
 * a second call.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class RedPacketDynamicActivity_ViewBinding<T extends RedPacketDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so its listener can be removed in unbind.
   */
  private View view2131296353;

  @UiThread
  public RedPacketDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws, naming the field, if its id is absent or the view has the wrong
    // class. For example, srf must be a SmartRefreshLayout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    // The debounce drops clicks that arrive before the previous one has been handled, so a double
    // tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once. A repeat call throws here instead of failing on a null
    // view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.srf = null;
    target.llNoMessage = null;

    // Removing the listener ends the anonymous class's hold on the target.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;

    this.target = null;
  }
}
