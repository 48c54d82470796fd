/*
 * Builds rows for a list of TotalBrokerageBean entries using the item_recieve_redpacket2 layout,
 * through an ItemViewHolder that looks up the money, name, time and avatar views by id.
 * onCreateViewHolder binds the parent's context for the base class before inflating.
 * onBindViewHolder hands every holder on to the superclass. The number of rows is the size of the
 * list given to the constructor, or zero when that list is null.
 */
package com.torneza.ky.adapter.dmk;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.dmk.TotalBrokerageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TotalBrokeragetAdapter extends AbsRecyclerViewAdapter {

    private final List<TotalBrokerageBean.DataBeanX.DataBean> items;


    public TotalBrokeragetAdapter(RecyclerView recyclerView, List<TotalBrokerageBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getContext() on the next line relies on this call having stored the parent's context.
        bindContext(parent.getContext());//绑定上下文和点击事件
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_recieve_redpacket2, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_detault)
                    .centerCrop();
        }
        // The superclass bind runs for every holder, whether or not it is an ItemViewHolder.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != items ? items.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        TextView tvMoneyDes, tvName, tvTime;
        CircleImageView imgUser;

        public ItemViewHolder(View view) {
            super(view);
            // These four ids are the same ones the other brokerage adapters look up in this
            // layout.
            tvMoneyDes = $(R.id.tv_money_des);
            tvName = $(R.id.tv_name);
            tvTime = $(R.id.tv_time);
            imgUser = $(R.id.img_user);
        }
    }
}
