/*
 * Wires PayResultDialog to its layout. The title and description are only looked up and assigned,
 * while the cancel and sure views also get click listeners that call onViewClicked. unbind undoes
 * this in a fixed order: the target fields first, then each stored click view's listener and
 * reference, then target. It throws if run after target is already cleared.
 */
package com.torneza.ky.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class PayResultDialog_ViewBinding<T extends PayResultDialog> implements Unbinder {
    protected T target;

    private View tvCancelClickView;
    private View tvSureClickView;

    @UiThread
    public PayResultDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // If any of the four views is missing from the layout, the constructor throws, so the
        // dialog cannot bind to a partial layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
        View tvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(tvCancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelClickView = tvCancel;
        // Both listeners call the same onViewClicked; the id of the view passed along is what
        // picks "cancel" or "sure".
        tvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvSure = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(tvSure, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureClickView = tvSure;
        tvSure.setOnClickListener(new DebouncingOnClickListener() {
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

        target.tvTitle = null;
        target.tvDec = null;
        target.tvCancel = null;
        target.tvSure = null;

        // The listener has to be detached through the stored view, because target.tvCancel was
        // already nulled above.
        tvCancelClickView.setOnClickListener(null);
        tvCancelClickView = null;
        tvSureClickView.setOnClickListener(null);
        tvSureClickView = null;

        this.target = null;
    }
}
