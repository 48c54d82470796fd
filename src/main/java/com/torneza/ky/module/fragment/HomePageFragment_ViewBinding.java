/*
 * Binds the home page's tab pager, toolbar avatar, money display, map, countdown labels,
 * red-packet panels and icons to the given fragment's fields, and later clears them. The
 * constructor looks up every view in `source` and type-checks it. It attaches debounced click
 * forwarding to `onViewClicked` on six of them and keeps those six views in its own fields.
 * `unbind` nulls all twenty-four fragment fields, then detaches the six listeners, then forgets
 * `target`. After `unbind` runs, the binding cannot be used again.
 */
package com.torneza.ky.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.torneza.ky.widget.CountdownSecondTextView;
import com.torneza.ky.widget.CountdownTextView;
import com.torneza.ky.widget.MoneyView;
import com.torneza.ky.widget.SlidingTabLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Only `HomePageFragment` or a subclass can be bound, because the constructor assigns that type's
 * fields directly.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  private View rlMoneyView;

  private View rlExpandRangeView;

  private View imgRefreshView;

  private View rlCityGridView;

  private View rlSendRedpacketView;

  /**
   * This sixth stored clickable view pairs with the extra refresh button on the grab panel. The
   * other five mirror the red-packet fragment's binding.
   */
  private View imgRefreshGrabRedpacketView;

  /**
   * Binding stops at the first missing or mistyped view with an exception. Views bound before that
   * point stay assigned on `target`.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.toolbar_user_avatar, "field 'mCircleImageView'", ImageView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
    // Here `tvMoney` must be a `MoneyView`, so a layout that has a plain `TextView` at this id
    // fails the type check in the lookup.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", MoneyView.class);
    // A view that is both a field and a click source is looked up once with `findRequiredView` and
    // then cast, so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    rlMoneyView = view;
    // Clicks are forwarded with the clicked view. `onViewClicked` in the fragment receives every
    // one of the six sources, so it must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map and countdown container are display-only: they get a field but no listener.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapviewOverlay, "field 'mMapView'", MapView.class);
    target.rlCountDown = Utils.findRequiredViewAsType(source, R.id.rl_count_down, "field 'rlCountDown'", RelativeLayout.class);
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
    // `rlOpenRedpacket` is bound for display only. Among the panels, only `rlGrabRedpacket`'s
    // refresh image below is clickable.
    target.rlOpenRedpacket = Utils.findRequiredViewAsType(source, R.id.rl_open_redpacket, "field 'rlOpenRedpacket'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_refresh_grab_redpacket, "field 'imgRefreshGrabRedpacket' and method 'onViewClicked'");
    target.imgRefreshGrabRedpacket = Utils.castView(view, R.id.img_refresh_grab_redpacket, "field 'imgRefreshGrabRedpacket'", ImageView.class);
    imgRefreshGrabRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGrabRedpacket = Utils.findRequiredViewAsType(source, R.id.rl_grab_redpacket, "field 'rlGrabRedpacket'", RelativeLayout.class);
    // The three time labels and the seconds label are custom countdown widgets; the type check
    // rejects any other view class.
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", CountdownTextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", CountdownTextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", CountdownTextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", CountdownSecondTextView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.tvFa = Utils.findRequiredViewAsType(source, R.id.tv_fa, "field 'tvFa'", TextView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.imgDynamic = Utils.findRequiredViewAsType(source, R.id.img_dynamic, "field 'imgDynamic'", ImageView.class);
    // The toolbar icons from `imgTip` to `imgDmk` are display-only, so `unbind` has no listener of
    // theirs to clear.
    target.imgDmk = Utils.findRequiredViewAsType(source, R.id.img_dmk, "field 'imgDmk'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null `target` means `unbind` already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound, so the fragment holds no views once the
    // layout is destroyed.
    target.mViewPager = null;
    target.mSlidingTab = null;
    target.mCircleImageView = null;
    target.tabTitle = null;
    target.tvMoney = null;
    target.rlMoney = null;
    target.mMapView = null;
    target.rlCountDown = null;
    target.rlExpandRange = null;
    target.imgRefresh = null;
    target.rlCityGrid = null;
    target.rlSendRedpacket = null;
    target.rlOpenRedpacket = null;
    target.imgRefreshGrabRedpacket = null;
    target.rlGrabRedpacket = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvCountDown = null;
    target.imgTip = null;
    target.tvFa = null;
    target.imgMessage = null;
    target.imgDynamic = null;
    target.imgDmk = null;

    // Only the six views that got listeners are detached. Each stored reference is cleared right
    // after its listener is removed.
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
    imgRefreshGrabRedpacketView.setOnClickListener(null);
    imgRefreshGrabRedpacketView = null;

    // Clearing `target` last is what makes the guard at the top reject a repeat call.
    this.target = null;
  }
}
