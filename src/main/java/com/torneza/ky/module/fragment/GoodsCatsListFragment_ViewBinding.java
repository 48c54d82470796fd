/*
 * Wires GoodsCatsListFragment's fields to views looked up in a given root view, and routes taps on
 * four of them to its onViewClicked; unbind undoes both. The constructor assigns the target's
 * fields directly, which is why those fields can't be private. Each required lookup passes a
 * description naming the field and method involved, for the failure it raises when the id is
 * missing from the layout. Construct it once per view and call unbind once when that view goes
 * away.
 */
package com.torneza.ky.module.fragment;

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

public class GoodsCatsListFragment_ViewBinding<T extends GoodsCatsListFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the target's fields
   * have already been cleared.
   */
  private View view2131297288;

  private View view2131297146;

  private View view2131297272;

  private View view2131296955;

  @UiThread
  public GoodsCatsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onViewClicked'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    view2131297288 = view;
    // The listener forwards to onViewClicked, which tells the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brokerage, "field 'tvBrokerage' and method 'onViewClicked'");
    target.tvBrokerage = Utils.castView(view, R.id.tv_brokerage, "field 'tvBrokerage'", TextView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPrice and imgUp get no listener; taps on the price area reach onViewClicked through
    // rl_price instead.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSortWay = Utils.findRequiredViewAsType(source, R.id.ll_sort_way, "field 'llSortWay'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSynthesize = null;
    target.tvBrokerage = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.imgUp = null;
    target.rlPrice = null;
    target.recyclerView = null;
    target.llSortWay = null;
    target.srf = null;

    // Listeners are cleared so the views stop holding the fragment through the anonymous listeners
    // that capture target.
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;

    this.target = null;
  }
}
