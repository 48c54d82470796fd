/*
 * Connects TotalBrokerageFragment to its layout. The constructor looks up each required view in
 * source, casts it to its field's type and stores it on the fragment. It also gives the team view
 * a debouncing click listener that calls onViewClicked. unbind clears those fields and the
 * listener, and it may be called only once per binding.
 */
package com.torneza.ky.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TotalBrokerageFragment_ViewBinding<T extends TotalBrokerageFragment> implements Unbinder {
  protected T target;

  private View view2131297291;

  @UiThread
  public TotalBrokerageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", RelativeLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    // Required lookups fail with an exception naming the field if the layout lacks the id, so a
    // renamed view id breaks binding immediately.
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    // The view is kept so that unbind can detach the click listener from it later.
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.srf = null;
    target.tvMoney = null;
    target.tvNoData = null;
    target.llData = null;
    target.tvTeam = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // callback into the fragment.
    view2131297291.setOnClickListener(null);
    view2131297291 = null;

    this.target = null;
  }
}
