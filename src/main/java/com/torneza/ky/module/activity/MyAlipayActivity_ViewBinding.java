/*
 * Wires the views of MyAlipayActivity's layout to its fields and click handler. The constructor
 * looks up each view by id in the source view, casts it and assigns it to the target. It also
 * hooks the back button, the image row and the save button to onViewClicked. unbind clears the
 * fields and removes those listeners, and only the first call is allowed.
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

public class MyAlipayActivity_ViewBinding<T extends MyAlipayActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View backBtnView;

  private View rlGetQrCodeView;

  private View tvSaveView;

  @UiThread
  public MyAlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text names the field and method, so a missing id fails with a message that points at
    // them.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Debouncing ignores a click that arrives right after another, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.rlInviter = Utils.findRequiredViewAsType(source, R.id.rl_inviter, "field 'rlInviter'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_get_qr_code, "field 'rlGetQrCode' and method 'onViewClicked'");
    target.rlGetQrCode = Utils.castView(view, R.id.rl_get_qr_code, "field 'rlGetQrCode'", RelativeLayout.class);
    rlGetQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tv0 = null;
    target.edtRealName = null;
    target.rlInviter = null;
    target.tv1 = null;
    target.edtAccount = null;
    target.invitationCode = null;
    target.rlGetQrCode = null;
    target.tvSave = null;
    target.imgQrCode = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlGetQrCodeView.setOnClickListener(null);
    rlGetQrCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
