/*
 * Binds the three picture and name views of the packet dialog to its fields. It sends taps on
 * img_open and img_close to onViewClicked(View). Those two views get no field on the dialog, so
 * this class keeps them itself for unbind to detach. unbind nulls the fields, removes both
 * listeners and clears the target, and a second call throws.
 */
package com.torneza.ky.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class RedpacketDialog_ViewBinding<T extends RedpacketDialog> implements Unbinder {
  protected T target;

  /**
   * Neither clickable view has a field on the dialog, so these two references are the only way
   * unbind reaches them.
   */
  private View viewImgOpen;

  private View viewImgClose;

  @UiThread
  public RedpacketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPacket = Utils.findRequiredViewAsType(source, R.id.img_packet, "field 'imgPacket'", ImageView.class);
    // The message names only the method, since this id has a listener and no field.
    view = Utils.findRequiredView(source, R.id.img_open, "method 'onViewClicked'");
    viewImgOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view, which is how the handler tells open from close.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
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
    // Null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.imgPacket = null;

    // Removed because each anonymous listener holds the dialog.
    viewImgOpen.setOnClickListener(null);
    viewImgOpen = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

    this.target = null;
  }
}
