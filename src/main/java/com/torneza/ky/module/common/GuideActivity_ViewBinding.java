/*
 * Binds the guide screen's seven views to its fields. Taps on rl_login and tv_protocol go to
 * onViewClicked(View), which receives the tapped view. The constructor throws if any id is missing
 * or has another type. Because both listeners are anonymous and hold the screen, unbind detaches
 * them as well as nulling the fields, then clears the target so a second unbind throws.
 */
package com.torneza.ky.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Both stored views exist only so that unbind can remove their listeners.
   */
  private View viewRlLogin;

  private View viewTvProtocol;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view_pager, indicator and btn_guide get fields but no listener here, so any taps on btnGuide
    // must be wired by the screen itself.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.btnGuide = Utils.findRequiredViewAsType(source, R.id.btn_guide, "field 'btnGuide'", Button.class);
    // Fetched as a plain View first because it needs both a field and a listener; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    viewRlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners hand over their view, so the handler has to switch on its id to tell
        // login from protocol taps.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_prot and ll_protocol are fields only and are not clickable through this class.
    target.tvProt = Utils.findRequiredViewAsType(source, R.id.tv_prot, "field 'tvProt'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.indicator = null;
    target.btnGuide = null;
    target.rlLogin = null;
    target.tvProtocol = null;
    target.tvProt = null;
    target.llProtocol = null;

    // Detaching matters because each anonymous listener captures the screen.
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;

    this.target = null;
  }
}
