/*
 * Connects InviteFriendsRuleActivity to its inflated layout. The constructor finds the back
 * button, title and toolbar in the source view and stores them in the target's fields, and it
 * sends back-button clicks to onViewClicked. unbind undoes this: it clears the fields and the
 * listener, and it may run only once after construction.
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

public class InviteFriendsRuleActivity_ViewBinding<T extends InviteFriendsRuleActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view only so that unbind can remove its click listener.
   */
  private View view2131296353;

  @UiThread
  public InviteFriendsRuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so the layout must define all three
    // views.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;

    this.target = null;
  }
}
