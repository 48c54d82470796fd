/*
 * Fills ForTheBrokerageFragment's four annotated view fields from the inflated layout by id and
 * clears them again in unbind. Each lookup fails at once if the layout lacks the id or the view
 * has another type. unbind may run only once, because it drops the target.
 */
package com.torneza.ky.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForTheBrokerageFragment_ViewBinding<T extends ForTheBrokerageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ForTheBrokerageFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;
        target.srf = null;
        target.imgNoData = null;
        target.tvNoData = null;

        // Dropping the target marks this binding as used up.
        this.target = null;
    }
}
