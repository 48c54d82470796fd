/*
 * Wires the views of a MineFragment layout into that fragment's fields and sends clicks on eleven
 * of them to the fragment's single onViewClicked(View) method. The constructor looks up every view
 * by resource id in the given root view and type-checks it before assigning it to the target. For
 * each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind() reverses this: it nulls the target's view fields, detaches each stored
 * listener and drops the target. It may be called once per construction, and a second call throws.
 */
package com.torneza.ky.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bound to the concrete fragment type so the listeners can call target.onViewClicked and write its
 * view fields directly; those fields must therefore be reachable from this package.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); null here means the bindings are
   * already released.
   */
  protected T target;

  /**
   * Each of these numeric-named fields holds one clickable view so unbind() can remove its
   * listener later; views bound only as fields are not kept here.
   */
  private View view2131296353;

  private View view2131296954;

  private View view2131297322;

  private View view2131296939;

  private View view2131296945;

  private View view2131296963;

  private View view2131296934;

  private View view2131296971;

  private View view2131296916;

  private View view2131296773;

  private View view2131297216;

  /**
   * Must run on the main thread with source holding the inflated layout. Any id missing from it,
   * or bound to a different view type, makes the required lookup throw, so the layout and this
   * list must stay in step.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method only so the failure message is
    // specific when the id is absent.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind() clears the listener. Debouncing means a repeated tap arriving right after the first
    // is ignored rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are fetched and cast in one step and are not stored here, since
    // there is no listener to remove later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    // Every clickable view shares the same target method, so onViewClicked has to tell them apart
    // by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onViewClicked'");
    target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgView1 = Utils.findRequiredViewAsType(source, R.id.img_view1, "field 'imgView1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imgView2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite_he_huo, "field 'rlInviteHeHuo' and method 'onViewClicked'");
    target.rlInviteHeHuo = Utils.castView(view, R.id.rl_invite_he_huo, "field 'rlInviteHeHuo'", RelativeLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_team, "field 'rlMyTeam' and method 'onViewClicked'");
    target.rlMyTeam = Utils.castView(view, R.id.rl_my_team, "field 'rlMyTeam'", RelativeLayout.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yin_si, "field 'rlYinSi' and method 'onViewClicked'");
    target.rlYinSi = Utils.castView(view, R.id.rl_yin_si, "field 'rlYinSi'", RelativeLayout.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_hehuo_info, "field 'rlAboutHehuoInfo' and method 'onViewClicked'");
    target.rlAboutHehuoInfo = Utils.castView(view, R.id.rl_about_hehuo_info, "field 'rlAboutHehuoInfo'", RelativeLayout.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_details, "field 'llMoneyDetails' and method 'onViewClicked'");
    target.llMoneyDetails = Utils.castView(view, R.id.ll_money_details, "field 'llMoneyDetails'", LinearLayout.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The five money text views are bound last; the order matters only in that the first failing
    // lookup throws and stops the rest of the binding.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
    target.tvForTheMoney = Utils.findRequiredViewAsType(source, R.id.tv_for_the_money, "field 'tvForTheMoney'", TextView.class);
    target.tvTotalYj = Utils.findRequiredViewAsType(source, R.id.tv_total_yj, "field 'tvTotalYj'", TextView.class);
    target.tvTotalWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_total_withdraw, "field 'tvTotalWithdraw'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the listeners and target are released.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared only at the end, after every field write
    // has used it.
    T target = this.target;
    // A second call finds target null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the old view tree be collected even while the
    // fragment object lives on.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.imgHead = null;
    target.rlPersonal = null;
    target.imgView1 = null;
    target.tvWithdraw = null;
    target.imgView2 = null;
    target.rlInviteHeHuo = null;
    target.rlMyTeam = null;
    target.rlService = null;
    target.rlHelp = null;
    target.rlYinSi = null;
    target.rlAboutHehuoInfo = null;
    target.tvName = null;
    target.tvId = null;
    target.llMoneyDetails = null;
    target.tvLogOut = null;
    target.tvTotalMoney = null;
    target.tvRedMoney = null;
    target.tvForTheMoney = null;
    target.tvTotalYj = null;
    target.tvTotalWithdraw = null;

    // Removing each listener breaks the view-to-fragment link held by the anonymous class; nulling
    // the field then drops this object's own reference to the view.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;

    // Cleared last so the guard above rejects any later unbind().
    this.target = null;
  }
}
