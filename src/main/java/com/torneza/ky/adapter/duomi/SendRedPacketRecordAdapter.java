/*
 * Lists red-packet payment records as item_send_redpacket rows, each showing its creation time and
 * its amount as an outgoing sum. The type passed in is stored alongside the list.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.SendRedPacketRecordBean;

import java.util.List;

public class SendRedPacketRecordAdapter extends AbsRecyclerViewAdapter {
    private final List<SendRedPacketRecordBean.DataBeanX.DataBean.GRedPacketsOrderModelsBean> items;

    public SendRedPacketRecordAdapter(RecyclerView recyclerView, List<SendRedPacketRecordBean.DataBeanX.DataBean.GRedPacketsOrderModelsBean> items, int type) {
        super(recyclerView);
        this.items = items;
        this.type = type;
    }

    private int type;
    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_send_redpacket, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Concatenating with "" makes createTime a String, shown as received; a missing time
            // shows as "null".
            itemViewHolder.tvTime.setText(""+items.get(position).getCreateTime());
            // The amount becomes "-" + value + "元", so a value printing as 8.8 reads "-8.8元".
            itemViewHolder.tvMoney.setText("-"+items.get(position).getPacketsMoney()+"元");
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return items != null ? items.size() : 0;
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView tvMoney=$(R.id.tv_money),tvTime=$(R.id.tv_time);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
