/*
 * Lists message entries, each row showing the title, time and content in three TextViews inflated
 * from item_message. The context saved in onCreateViewHolder is what getContext returns, and the
 * base class's onBindViewHolder, called after the texts are set, wires each row's click to the
 * registered listener.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.MessageBean;

import java.util.List;

/**
 * 我的消息：title, time and text of each message.
 */
public class Messagedapter extends AbsRecyclerViewAdapter {

    private final List<MessageBean.DataBeanX.DataBean> items;

    public Messagedapter(RecyclerView recyclerView, List<MessageBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Fields are passed straight to setText without any string conversion.
            itemHolder.tvTitle.setText(items.get(position).getTitle());
            itemHolder.tvTime.setText(items.get(position).getCreateTime());
            itemHolder.tvContent.setText(items.get(position).getContent());
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than a NullPointerException.
        return null != items ? items.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        /**
         * Initialized after super(view) assigns itemView, so $ finds the views of this row.
         */
        TextView tvTitle = $(R.id.tv_title), tvTime = $(R.id.tv_time), tvContent = $(R.id.tv_content);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
