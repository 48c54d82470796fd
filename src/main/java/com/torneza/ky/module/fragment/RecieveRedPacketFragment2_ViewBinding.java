/*
 * Fills the four view fields of RecieveRedPacketFragment2 from its root view by id, and sets them
 * back to null on unbind; one instance can be unbound only once.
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

public class RecieveRedPacketFragment2_ViewBinding<T extends RecieveRedPacketFragment2> implements Unbinder {
    protected T target;

    @UiThread
    public RecieveRedPacketFragment2_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has a different type, and the string
        // names the field in that error.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recycleView = null;
        target.srf = null;
        target.imgNoData = null;
        target.tvNoData = null;

        this.target = null;
    }
}
