/*
 * Renders received red-packet records: the sender's avatar loaded by Glide with a placeholder and
 * centre crop, a title joining sender and packet name, the time and the amount received. The
 * context saved in onCreateViewHolder feeds Glide during binding, and the base class's
 * onBindViewHolder adds click handling afterwards. ReceivedRedPacketAdapter2 extends this class
 * and inherits all of it.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.ReceivedRedPacketBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 领取到的红包：sender's avatar and name, the packet's name and time, and the amount received.
 */
public class ReceivedRedPacketAdapter extends AbsRecyclerViewAdapter {

    private final List<ReceivedRedPacketBean.DataBeanX.DataBean.GUserReceivePacketsModelsBean> items;

    public ReceivedRedPacketAdapter(RecyclerView recyclerView, List<ReceivedRedPacketBean.DataBeanX.DataBean.GUserReceivePacketsModelsBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recieve_redpacket2, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Read once per bind and reused for every field of the row.
            ReceivedRedPacketBean.DataBeanX.DataBean.GUserReceivePacketsModelsBean item = items.get(position);
            Glide.with(getContext()).load(item.getUserImg())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_detault).centerCrop())
                    .into(itemHolder.imgUser);
            // Example: sender "A" and packet "B" give "A的B".
            itemHolder.tvName.setText(item.getUserName() + "的" + item.getPacketsName());
            itemHolder.tvTime.setText(item.getCreateTime());
            // Example: a received amount of 1.5 shows as "+1.5元".
            itemHolder.tvMoneyDes.setText("+" + item.getReceiveMoney() + "元");
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null != items ? items.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        /**
         * Looked up after super(view) has set itemView, so each finds the view in this row.
         */
        TextView tvMoneyDes = $(R.id.tv_money_des), tvName = $(R.id.tv_name), tvTime = $(R.id.tv_time);
        CircleImageView imgUser = $(R.id.img_user);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
