/*
 * Fills RecieveRedPacketFragment's two money TextViews, its list and its refresh layout from the
 * root view by id, and nulls them again on unbind; one instance can be unbound only once.
 */
package com.torneza.ky.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.ky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecieveRedPacketFragment_ViewBinding<T extends RecieveRedPacketFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RecieveRedPacketFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail, and the quoted field
        // name appears in that error.
        target.tvRecieveTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_recieve_total_money, "field 'tvRecieveTotalMoney'", TextView.class);
        target.tvWalletTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_money, "field 'tvWalletTotalMoney'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end of unbind, calling it twice lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRecieveTotalMoney = null;
        target.tvWalletTotalMoney = null;
        target.recycleView = null;
        target.srf = null;

        this.target = null;
    }
}
