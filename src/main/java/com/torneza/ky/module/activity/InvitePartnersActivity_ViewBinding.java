/*
 * Connects InvitePartnersActivity to its inflated layout. The constructor finds each annotated
 * view in source, casts it into the target's field and attaches debouncing click listeners that
 * call the activity's handlers. The four clickable views are also kept in fields so unbind can
 * remove their listeners. unbind nulls every field and may run only once.
 */
package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eicky.ViewPagerGallery;
import com.torneza.ky.R;

public class InvitePartnersActivity_ViewBinding<T extends InvitePartnersActivity> implements Unbinder {
  protected T target;

  /**
   * In order, these four fields hold the back button, the rule text, the share-link button and the
   * share-image button, and only unbind uses them.
   */
  private View view2131296353;

  private View view2131297270;

  private View view2131296390;

  private View view2131296389;

  @UiThread
  public InvitePartnersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The message lists every field and method
    // bound to this view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn', method 'onViewClicked', and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back click runs both handlers in order: first the one with no argument, then the View
        // overload, whose back_btn case also calls finish.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", ViewPagerGallery.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", EditText.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share_link, "field 'btnShareLink' and method 'onViewClicked'");
    target.btnShareLink = Utils.castView(view, R.id.btn_share_link, "field 'btnShareLink'", Button.class);
    view2131296390 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the next
    // main-loop pass, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_img, "field 'btnShareImg' and method 'onViewClicked'");
    target.btnShareImg = Utils.castView(view, R.id.btn_share_img, "field 'btnShareImg'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view2131297270 = view;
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
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.gallery = null;
    target.tvInviteCode = null;
    target.llText = null;
    target.btnShareLink = null;
    target.btnShareImg = null;
    target.tvRule = null;

    // Removing the listeners stops the stored views from calling into the activity after
    // unbinding.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;

    this.target = null;
  }
}
