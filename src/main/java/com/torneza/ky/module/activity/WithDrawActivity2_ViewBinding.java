/*
 * Binds sixteen views of the withdrawal screen to its fields. Taps on nine of them (back_btn,
 * tv_1, tv_5, tv_10, tv_20, tv_50, tv_100, tv_go_withdrawal and tv_withdrawal_record) all go to
 * the one method onViewClicked(View). That method must therefore tell them apart by the view it
 * receives. The constructor keeps each of those nine views in a private field, because unbind
 * later has to detach their listeners after nulling the screen's fields. unbind then drops the
 * target, so it can run only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class WithDrawActivity2_ViewBinding<T extends WithDrawActivity2> implements Unbinder {
  protected T target;

  /**
   * This field and the eight below each hold one clickable view, only so that unbind can reach it
   * again.
   */
  private View view2131296353;

  private View viewTv5;

  private View viewTv10;

  private View viewTv20;

  private View viewTv50;

  private View viewTv100;

  private View viewTvGoWithdrawal;

  private View viewTvWithdrawalRecord;

  private View viewTv1;

  @UiThread
  public WithDrawActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that gets both a field and a listener is fetched first as a plain View, then cast.
    // The error message therefore names both the field and the method, and a missing id throws
    // before anything is assigned.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    // The debouncing listener drops a second tap that arrives before the main thread has finished
    // handling the first, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and the handler switches on it. Every listener in this
        // constructor passes its own view the same way.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The remaining clickable views repeat the same four steps: look up, cast into the field,
    // store for unbind, attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'onViewClicked'");
    target.tv10 = Utils.castView(view, R.id.tv_10, "field 'tv10'", TextView.class);
    viewTv10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'onViewClicked'");
    target.tv20 = Utils.castView(view, R.id.tv_20, "field 'tv20'", TextView.class);
    viewTv20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_50, "field 'tv50' and method 'onViewClicked'");
    target.tv50 = Utils.castView(view, R.id.tv_50, "field 'tv50'", TextView.class);
    viewTv50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_100, "field 'tv100' and method 'onViewClicked'");
    target.tv100 = Utils.castView(view, R.id.tv_100, "field 'tv100'", TextView.class);
    viewTv100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_withdrawal, "field 'tvGoWithdrawal' and method 'onViewClicked'");
    target.tvGoWithdrawal = Utils.castView(view, R.id.tv_go_withdrawal, "field 'tvGoWithdrawal'", TextView.class);
    viewTvGoWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "field 'tvWithdrawalRecord' and method 'onViewClicked'");
    target.tvWithdrawalRecord = Utils.castView(view, R.id.tv_withdrawal_record, "field 'tvWithdrawalRecord'", TextView.class);
    viewTvWithdrawalRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_1 is bound after tv_withdrawal_record rather than next to tv_5. The lookups are
    // independent of each other, so this order changes nothing.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views get fields only and no listener, so unbind has no listener of theirs to
    // remove.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a repeat call throws here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The screen's fields are nulled before the listeners are detached. Nothing between these
    // steps reads the fields, so the order is not load-bearing.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.tv5 = null;
    target.tv10 = null;
    target.tv20 = null;
    target.tv50 = null;
    target.tv100 = null;
    target.tvGoWithdrawal = null;
    target.tvWithdrawalRecord = null;
    target.tv1 = null;
    target.llView = null;
    target.tvView = null;
    target.tvLine = null;
    target.llView2 = null;

    // Each stored view loses its listener. Each anonymous listener holds the final target, so
    // leaving one attached would keep the screen reachable from its view.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewTv10.setOnClickListener(null);
    viewTv10 = null;
    viewTv20.setOnClickListener(null);
    viewTv20 = null;
    viewTv50.setOnClickListener(null);
    viewTv50 = null;
    viewTv100.setOnClickListener(null);
    viewTv100 = null;
    viewTvGoWithdrawal.setOnClickListener(null);
    viewTvGoWithdrawal = null;
    viewTvWithdrawalRecord.setOnClickListener(null);
    viewTvWithdrawalRecord = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;

    // Cleared last, so that the guard above rejects any later call.
    this.target = null;
  }
}
