/*
 * Binds the map view, the money text and five clickable views of the OpenRedPacketFragment layout
 * to that fragment's fields, and sends every click on the five to onViewClicked(View). The
 * constructor looks each id up in the given root, checks its type and assigns it. Clickable views
 * are also kept here so unbind() can detach their listeners. unbind() nulls the fragment's fields,
 * removes the listeners and drops the target, and a second call throws.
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

public class OpenRedPacketFragment_ViewBinding<T extends OpenRedPacketFragment> implements Unbinder {
  /**
   * Null only after unbind(); the guard there relies on that.
   */
  protected T target;

  /**
   * Holds a clickable view so its listener can be removed in unbind().
   */
  private View view2131296944;

  private View view2131296930;

  private View view2131296653;

  private View view2131296924;

  private View view2131296962;

  /**
   * Requires the inflated layout as source; a missing id or a wrong view type throws and stops the
   * binding at that point.
   */
  @UiThread
  public OpenRedPacketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapviewOverlay, "field 'mMapView'", MapView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    view2131296944 = view;
    // The listener captures target and is debounced, so a quick repeated tap does not run
    // onViewClicked twice; the view keeps the fragment reachable until unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expand_range, "field 'rlExpandRange' and method 'onViewClicked'");
    target.rlExpandRange = Utils.castView(view, R.id.rl_expand_range, "field 'rlExpandRange'", RelativeLayout.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city_grid, "field 'rlCityGrid' and method 'onViewClicked'");
    target.rlCityGrid = Utils.castView(view, R.id.rl_city_grid, "field 'rlCityGrid'", RelativeLayout.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_redpacket, "field 'rlSendRedpacket' and method 'onViewClicked'");
    target.rlSendRedpacket = Utils.castView(view, R.id.rl_send_redpacket, "field 'rlSendRedpacket'", RelativeLayout.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind() after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any later use of mMapView in the fragment would find null, so the map teardown has to run
    // before this.
    target.mMapView = null;
    target.tvMoney = null;
    target.rlMoney = null;
    target.rlExpandRange = null;
    target.imgRefresh = null;
    target.rlCityGrid = null;
    target.rlSendRedpacket = null;

    // Detaching each listener drops the view's reference to the fragment held by the anonymous
    // class.
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;

    // Cleared last so the guard rejects any later call.
    this.target = null;
  }
}
