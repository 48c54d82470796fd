/*
 * Binds RedPacketViewHolder's close and open images and its avatar, name, message and money views
 * from a source view, and sends clicks on the two images to the holder's onClick. The constructor
 * does all lookups and listener wiring at once. unbind then nulls the holder's view fields and
 * detaches both listeners, and it may run only once.
 */
package com.torneza.ky.widget.wxRedpacketDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class RedPacketViewHolder_ViewBinding<T extends RedPacketViewHolder> implements Unbinder {
  /**
   * Held until unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the close image's click listener.
   */
  private View view2131296693;

  private View view2131296710;

  @UiThread
  public RedPacketViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131296693 = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onClick'");
    target.mIvOpen = Utils.castView(view, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMsg = null;
    target.mIvOpen = null;
    target.mTvMoney = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the holder.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;

    this.target = null;
  }
}
