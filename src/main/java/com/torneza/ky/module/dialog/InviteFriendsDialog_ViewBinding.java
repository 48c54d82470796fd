/*
 * Binds InviteFriendsDialog's two share images and sends clicks on either one to the same
 * onViewClicked, which tells them apart by view id. Each view is also kept in a click-view field,
 * so unbind can detach the debouncing listeners. unbind nulls the target's fields, then the stored
 * views, and finally target; a second unbind throws IllegalStateException.
 */
package com.torneza.ky.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class InviteFriendsDialog_ViewBinding<T extends InviteFriendsDialog> implements Unbinder {
    protected T target;

    private View imgWechatClickView;
    private View imgWechatCircleClickView;

    @UiThread
    public InviteFriendsDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails with the given description if img_wechat is missing; castView
        // then checks it is an ImageView before it is assigned.
        View imgWechat = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
        target.imgWechat = Utils.castView(imgWechat, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
        imgWechatClickView = imgWechat;
        // Debouncing filters rapid repeat taps, so one tap starts one share. target is final so
        // the anonymous listener can capture it.
        imgWechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View imgWechatCircle = Utils.findRequiredView(source, R.id.img_wechat_circle, "field 'imgWechatCircle' and method 'onViewClicked'");
        target.imgWechatCircle = Utils.castView(imgWechatCircle, R.id.img_wechat_circle, "field 'imgWechatCircle'", ImageView.class);
        // The view is kept separately so unbind can detach its listener.
        imgWechatCircleClickView = imgWechatCircle;
        imgWechatCircle.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgWechat = null;
        target.imgWechatCircle = null;

        // Clearing the listeners removes the anonymous classes that hold target, so the views no
        // longer reference the dialog.
        imgWechatClickView.setOnClickListener(null);
        imgWechatClickView = null;
        imgWechatCircleClickView.setOnClickListener(null);
        imgWechatCircleClickView = null;

        this.target = null;
    }
}
