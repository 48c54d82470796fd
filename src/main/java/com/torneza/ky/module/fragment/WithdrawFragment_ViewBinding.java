/*
 * Binds five views from the layout into WithdrawFragment's fields: the constructor finds each by
 * id under source, and unbind sets them and target back to null so the fragment stops referencing
 * the view tree; a second unbind throws.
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
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawFragment_ViewBinding<T extends WithdrawFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field, if the id is missing
    // under source or the view is not of the given class, so the layout must define all five ids.
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", RelativeLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView2 = null;
    target.tvNoData = null;
    target.srf = null;
    target.tvMoney = null;
    target.llData = null;

    this.target = null;
  }
}
