/*
 * Connects MyWalletActivity's annotated fields to views found under the given root view, and
 * routes clicks on back and withdraw to onViewClicked(View) through debounced listeners. unbind
 * undoes this: it nulls the five fields, removes both listeners and may run only once per binding.
 */
package com.torneza.ky.module.activity;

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

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove the listener set on it.
   */
  private View view2131296353;

  /**
   * Keeps the withdraw view for the same reason.
   */
  private View viewTvWithdraw;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when this id is absent. A renamed id
    // therefore fails as soon as the screen is bound.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread runs its
    // posted reset. A fast double tap therefore starts WithDrawActivity2 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up the view and also checks its class, and fails if the id
    // belongs to another widget type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvWalletTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_money, "field 'tvWalletTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    viewTvWithdraw = view;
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
    // A second call throws here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvWalletTotalMoney = null;
    target.tvWithdraw = null;

    // Removing the listeners ends the hold that the anonymous classes keep on the target through
    // the views.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;

    this.target = null;
  }
}
