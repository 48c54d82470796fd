/*
 * Binds the red-packet grabbing screen's map, money label and five clickable panels to fields on
 * the given fragment using ButterKnife helpers, and `unbind` reverses that. The constructor looks
 * up each view in `source`, casts it to the field's type, and stores it on `target`. For the five
 * clickable views it also keeps its own reference and attaches a debouncing listener that forwards
 * to `target.onViewClicked`. `unbind` must run at most once after construction: it nulls the
 * fragment's fields, detaches the listeners and drops `target`.
 */
package com.torneza.ky.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * The type bound lets the constructor write the fragment's view fields and call its
 * `onViewClicked`.
 */
public class GrabRedPacketFragment_ViewBinding<T extends GrabRedPacketFragment> implements Unbinder {
  protected T target;

  /**
   * Each `*View` field holds one clickable view so that `unbind` can remove its listener after the
   * fragment's own field has been nulled.
   */
  private View rlMoneyView;

  private View rlExpandRangeView;

  private View imgRefreshView;

  private View rlCityGridView;

  private View rlSendRedpacketView;

  @UiThread
  public GrabRedPacketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent from `source` or the view has another
    // type, and the quoted string names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapviewOverlay, "field 'mMapView'", MapView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    rlMoneyView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it. All five panels call the same `onViewClicked`, so the fragment must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expand_range, "field 'rlExpandRange' and method 'onViewClicked'");
    target.rlExpandRange = Utils.castView(view, R.id.rl_expand_range, "field 'rlExpandRange'", RelativeLayout.class);
    rlExpandRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    imgRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city_grid, "field 'rlCityGrid' and method 'onViewClicked'");
    target.rlCityGrid = Utils.castView(view, R.id.rl_city_grid, "field 'rlCityGrid'", RelativeLayout.class);
    rlCityGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_redpacket, "field 'rlSendRedpacket' and method 'onViewClicked'");
    target.rlSendRedpacket = Utils.castView(view, R.id.rl_send_redpacket, "field 'rlSendRedpacket'", RelativeLayout.class);
    rlSendRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` fails here instead of hitting null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.tvMoney = null;
    target.rlMoney = null;
    target.rlExpandRange = null;
    target.imgRefresh = null;
    target.rlCityGrid = null;
    target.rlSendRedpacket = null;

    // Clearing the listener removes the anonymous class that captures `target`, so the view no
    // longer keeps the fragment reachable.
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlExpandRangeView.setOnClickListener(null);
    rlExpandRangeView = null;
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
    rlCityGridView.setOnClickListener(null);
    rlCityGridView = null;
    rlSendRedpacketView.setOnClickListener(null);
    rlSendRedpacketView = null;

    this.target = null;
  }
}
