/*
 * Connects RecommendFragment's annotated fields to views in its layout and routes clicks on the
 * four sort controls to onViewClicked. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the target. It keeps the four clickable views so their
 * listeners can be removed later. unbind reverses this by nulling the bound fields, clearing and
 * dropping the four listeners, then clearing target, so a second call throws
 * IllegalStateException.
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
import com.stx.xhb.xbanner.XBanner;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View tvSynthesizeView;

  private View tvBrokerageView;

  private View tvSalesView;

  private View rlPriceView;

  @UiThread
  public RecommendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is absent or
    // has the wrong type.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onViewClicked'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    tvSynthesizeView = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores further clicks until it
    // re-enables itself on a later main-thread pass, so a burst of taps on a tab starts one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brokerage, "field 'tvBrokerage' and method 'onViewClicked'");
    target.tvBrokerage = Utils.castView(view, R.id.tv_brokerage, "field 'tvBrokerage'", TextView.class);
    tvBrokerageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPrice and imgUp get no listener; taps on the price control are taken by rl_price.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    rlPriceView = view;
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
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xbanner = null;
    target.tvSynthesize = null;
    target.tvBrokerage = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.imgUp = null;
    target.rlPrice = null;
    target.recyclerView = null;
    target.llSortWay = null;
    target.srf = null;

    // Clearing the listeners stops the views from keeping this binding and the fragment reachable.
    tvSynthesizeView.setOnClickListener(null);
    tvSynthesizeView = null;
    tvBrokerageView.setOnClickListener(null);
    tvBrokerageView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;

    this.target = null;
  }
}
