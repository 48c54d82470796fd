/*
 * Reuses ReceivedRedPacketAdapter unchanged: the constructor only forwards the list view and
 * items, so layout, binding and clicks are the parent's.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;

import com.torneza.ky.entity.ReceivedRedPacketBean;

import java.util.List;

/**
 * 流水里的红包：the same rows as the wallet's received list.
 */
public class ReceivedRedPacketAdapter2 extends ReceivedRedPacketAdapter {

    public ReceivedRedPacketAdapter2(RecyclerView recyclerView, List<ReceivedRedPacketBean.DataBeanX.DataBean.GUserReceivePacketsModelsBean> items) {
        super(recyclerView, items);
    }
}
