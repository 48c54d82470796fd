/*
 * Binds PersonalActivity's back button, title, toolbar, two status labels, four clickable rows, a
 * higher-id label and an invite-code field from the root view. Clicks on back and on the four rows
 * all go to the single onViewClicked(View), so the activity tells them apart by id. unbind nulls
 * all eleven fields, removes all five listeners and throws if called twice.
 */
package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept, together with the four row views below, only so unbind can detach each listener that was
   * set here.
   */
  private View view2131296353;

  private View viewRlAlipay;

  private View viewRlBankCard;

  private View viewRlInviter;

  private View viewRlInvitationCode;

  @UiThread
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws, naming the field, when its id is missing. The layout must
    // therefore contain every id used in this constructor.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    // Each debounced listener passes the clicked view itself to onViewClicked. Clicks arriving
    // before the previous one was handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    // tvSate1 and tvSate2 are bound for display only and get no listener.
    target.tvSate1 = Utils.findRequiredViewAsType(source, R.id.tv_sate1, "field 'tvSate1'", TextView.class);
    target.tvSate2 = Utils.findRequiredViewAsType(source, R.id.tv_sate2, "field 'tvSate2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    viewRlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inviter, "field 'rlInviter' and method 'onViewClicked'");
    target.rlInviter = Utils.castView(view, R.id.rl_inviter, "field 'rlInviter'", RelativeLayout.class);
    viewRlInviter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation_code, "field 'rlInvitationCode' and method 'onViewClicked'");
    target.rlInvitationCode = Utils.castView(view, R.id.rl_invitation_code, "field 'rlInvitationCode'", RelativeLayout.class);
    viewRlInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHigherId = Utils.findRequiredViewAsType(source, R.id.tv_higher_id, "field 'tvHigherId'", TextView.class);
    // The view under tv_invite_code must be an EditText despite the tv prefix, because the typed
    // lookup checks its class.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity sees null in these fields rather than views that are no longer
    // bound.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvSate1 = null;
    target.tvSate2 = null;
    target.rlAlipay = null;
    target.rlBankCard = null;
    target.rlInviter = null;
    target.rlInvitationCode = null;
    target.tvHigherId = null;
    target.tvInviteCode = null;

    // Listeners are removed in the order they were set, and each view field is nulled right after,
    // so no view stays referenced.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewRlBankCard.setOnClickListener(null);
    viewRlBankCard = null;
    viewRlInviter.setOnClickListener(null);
    viewRlInviter = null;
    viewRlInvitationCode.setOnClickListener(null);
    viewRlInvitationCode = null;

    this.target = null;
  }
}
