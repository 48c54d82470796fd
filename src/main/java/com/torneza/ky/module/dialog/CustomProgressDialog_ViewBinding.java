/*
 * Finds the message text view and the wait image of CustomProgressDialog in a source view and
 * assigns them to the target. unbind nulls both fields and then the target reference, so each
 * binder can be released only once.
 */
package com.torneza.ky.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class CustomProgressDialog_ViewBinding<T extends CustomProgressDialog> implements Unbinder {
    protected T target;

    @UiThread
    public CustomProgressDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.waitImage = Utils.findRequiredViewAsType(source, R.id.wait, "field 'waitImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind: target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_message = null;
        target.waitImage = null;

        this.target = null;
    }
}
