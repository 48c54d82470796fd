/*
 * Connects MineActivity's @BindView fields to views under a root view and routes its clickable
 * views to onViewClicked. The constructor looks up each id under source, casts it to the field's
 * type and writes it straight into target. For the eleven ids that also have a click handler, it
 * installs a DebouncingOnClickListener and keeps that view in a private field. unbind reverses all
 * of this: it nulls every target field, detaches the eleven listeners and clears target, so it can
 * run only once per binding.
 */
package com.torneza.ky.module.activity;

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
 * Works for MineActivity or a subclass through T, which gives the constructor and unbind direct
 * access to the activity's package-visible fields.
 */
public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * These eleven fields keep the exact views that received listeners, so unbind can remove those
   * listeners after the target's fields are nulled.
   */
  private View backBtnView;

  private View rlPersonalView;

  private View tvWithdrawView;

  private View rlInviteHeHuoView;

  private View rlMyTeamView;

  private View rlServiceView;

  private View rlHelpView;

  private View rlYinSiView;

  private View rlAboutHehuoInfoView;

  private View llMoneyDetailsView;

  private View tvLogOutView;

  /**
   * Must run on the UI thread; every lookup is required, so a layout lacking any of the
   * twenty-three ids, or holding a view of another type, makes the constructor throw at the first
   * such id.
   */
  @UiThread
  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use two steps: findRequiredView gets the plain View, and castView checks its
    // type and assigns the typed field; the same View is then kept for its listener. The quoted
    // description names both the field and the method, so a failure message points at whatever
    // needs the id.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a further click delivered before the main thread has run the
    // re-enable step posted by an earlier click; it passes the clicked view on, so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since
    // unbind only has to null their fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onViewClicked'");
    target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    rlPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgView1 = Utils.findRequiredViewAsType(source, R.id.img_view1, "field 'imgView1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imgView2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite_he_huo, "field 'rlInviteHeHuo' and method 'onViewClicked'");
    target.rlInviteHeHuo = Utils.castView(view, R.id.rl_invite_he_huo, "field 'rlInviteHeHuo'", RelativeLayout.class);
    rlInviteHeHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_team, "field 'rlMyTeam' and method 'onViewClicked'");
    target.rlMyTeam = Utils.castView(view, R.id.rl_my_team, "field 'rlMyTeam'", RelativeLayout.class);
    rlMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yin_si, "field 'rlYinSi' and method 'onViewClicked'");
    target.rlYinSi = Utils.castView(view, R.id.rl_yin_si, "field 'rlYinSi'", RelativeLayout.class);
    rlYinSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_hehuo_info, "field 'rlAboutHehuoInfo' and method 'onViewClicked'");
    target.rlAboutHehuoInfo = Utils.castView(view, R.id.rl_about_hehuo_info, "field 'rlAboutHehuoInfo'", RelativeLayout.class);
    rlAboutHehuoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money_details, "field 'llMoneyDetails' and method 'onViewClicked'");
    target.llMoneyDetails = Utils.castView(view, R.id.ll_money_details, "field 'llMoneyDetails'", LinearLayout.class);
    llMoneyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five amount views written by finishTask come last; lookups are independent, so their
    // order only decides which missing id is reported first.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
    target.tvForTheMoney = Utils.findRequiredViewAsType(source, R.id.tv_for_the_money, "field 'tvForTheMoney'", TextView.class);
    target.tvTotalYj = Utils.findRequiredViewAsType(source, R.id.tv_total_yj, "field 'tvTotalYj'", TextView.class);
    target.tvTotalWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_total_withdraw, "field 'tvTotalWithdraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws before it reaches the listener fields
    // below, which were cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields releases its references to the view tree; after this,
    // MineActivity sees null in every bound field.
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

    // Listeners are removed through the kept views because the target's fields were just nulled;
    // this drops each anonymous listener, which holds a reference to the target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlPersonalView.setOnClickListener(null);
    rlPersonalView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    rlInviteHeHuoView.setOnClickListener(null);
    rlInviteHeHuoView = null;
    rlMyTeamView.setOnClickListener(null);
    rlMyTeamView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlYinSiView.setOnClickListener(null);
    rlYinSiView = null;
    rlAboutHehuoInfoView.setOnClickListener(null);
    rlAboutHehuoInfoView = null;
    llMoneyDetailsView.setOnClickListener(null);
    llMoneyDetailsView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;

    // Cleared last, which marks the binding as spent for the check at the start of unbind.
    this.target = null;
  }
}
