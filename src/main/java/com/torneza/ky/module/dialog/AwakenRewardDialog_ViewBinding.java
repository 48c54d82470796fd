/*
 * Attaches AwakenRewardDialog's captcha view: the constructor finds R.id.captCha in the source
 * view and assigns it, and unbind nulls that field and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.torneza.ky.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.luozm.captcha.Captcha;

public class AwakenRewardDialog_ViewBinding<T extends AwakenRewardDialog> implements Unbinder {
    protected T target;

    @UiThread
    public AwakenRewardDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Throws at bind time if the id is absent or the view is not a Captcha.
        target.captCha = Utils.findRequiredViewAsType(source, R.id.captCha, "field 'captCha'", Captcha.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.captCha = null;

        this.target = null;
    }
}
