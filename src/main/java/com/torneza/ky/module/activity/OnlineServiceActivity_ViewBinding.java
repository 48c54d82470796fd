/*
 * Binds OnlineServiceActivity's back button, title, toolbar and QR code image to fields on the
 * activity. It also sends clicks on the back button and the QR image to the activity's
 * onViewClicked. The constructor looks up every view under the source view and throws if one is
 * missing or has the wrong type. unbind reverses this by clearing the fields and the click
 * listeners, and it may run only once per binding.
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

public class OnlineServiceActivity_ViewBinding<T extends OnlineServiceActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind, which is how a second unbind
     * call is detected.
     */
    protected T target;

    /**
     * Back button view, kept so unbind can remove its click listener.
     */
    private View view2131296353;

    /**
     * QR code image view, kept for the same reason.
     */
    private View view2131296625;

    @UiThread
    public OnlineServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string only names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        view2131296353 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_QR_code, "field 'imgQRCode' and method 'onViewClicked'");
        target.imgQRCode = Utils.castView(view, R.id.img_QR_code, "field 'imgQRCode'", ImageView.class);
        view2131296625 = view;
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
        // A binding can be cleared only once; a repeat call fails here instead of dereferencing
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.imgQRCode = null;

        // Removing the listeners stops the views from holding the anonymous listeners, and through
        // them the activity.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;

        this.target = null;
    }
}
