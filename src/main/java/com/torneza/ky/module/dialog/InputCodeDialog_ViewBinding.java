/*
 * Connects InputCodeDialog's input field and submit button to its layout and routes submit clicks
 * to onViewClicked. The button is also kept in btnSubmitClickView, so unbind can remove the click
 * listener before dropping the references.
 */
package com.torneza.ky.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class InputCodeDialog_ViewBinding<T extends InputCodeDialog> implements Unbinder {
    protected T target;

    private View btnSubmitClickView;

    @UiThread
    public InputCodeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        // The description names both the field and the method, so a missing view reports which
        // binding failed.
        View btnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(btnSubmit, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitClickView = btnSubmit;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap normally submits once.
        btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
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

        target.edtInput = null;
        target.btnSubmit = null;

        // Removing the listener breaks the link from the button back to the dialog, since the
        // anonymous listener captures target.
        btnSubmitClickView.setOnClickListener(null);
        btnSubmitClickView = null;

        this.target = null;
    }
}
