/*
 * Connects a DmkActivity to its layout: the constructor finds the goods and mine text views in
 * source, stores them in the activity's fields and sends their clicks to onViewClicked, and unbind
 * undoes all of it. The two saved View fields exist only so unbind can detach the listeners.
 */
package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class DmkActivity_ViewBinding<T extends DmkActivity> implements Unbinder {
  protected T target;

  private View viewTvGoods;

  private View viewTvMine;

  @UiThread
  public DmkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the layout lacks the id, so a renamed
    // id breaks the screen when it binds.
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    viewTvGoods = view;
    // Debounced, so a tap that arrives before the earlier click's re-enable post runs is dropped;
    // both views pass themselves to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    viewTvMine = view;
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
    // A second unbind throws here, because the last step clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoods = null;
    target.tvMine = null;

    viewTvGoods.setOnClickListener(null);
    viewTvGoods = null;
    viewTvMine.setOnClickListener(null);
    viewTvMine = null;

    this.target = null;
  }
}
