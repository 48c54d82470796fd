/*
 * For each position the adapter looks up the DataBean in the inherited flat list and binds either
 * the group fields or the ChildBean. The click handler reads the row's position only when the tap
 * happens, so it still finds the right bean after rows above it have been inserted or removed.
 * Both view types share ExpandableViewHolder; each layout fills the fields it has.
 */
package com.torneza.ky.widget.expandablerecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.widget.expandablerecyclerview.DataBean;

/**
 * 总佣金列表：a group row shows the period, its sum and an arrow; a child row an order's buyer, time and commission.
 * A tap goes to the listener (onParentItemClick with the row's holder, onChildItemClick).
 */
public class ExpandableAdapter extends ExpandableBaseAdapter {

    /**
     * Used both for inflating and for Glide loads, so Glide's request follows this context.
     */
    private final Context context;

    public ExpandableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ExpandableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_PARENT comes from getItemViewType, so a group row always gets the group layout and
        // every other row the child layout.
        int layout = viewType == TYPE_PARENT ? R.layout.item_brokerage_group : R.layout.item_recieve_redpacket2;
        return new ExpandableViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ExpandableViewHolder holder, int position) {
        DataBean bean = dataBeanList.get(position);
        if (bean.isParent()) {
            holder.tvTime.setText(bean.getGroupTime());
            holder.tvMoneyDes.setText(bean.getGroupAccount() + "元");
            // The arrow is only set when the row is bound. A change to the open flag shows once
            // the row is bound again.
            holder.imgGuide.setBackgroundResource(bean.getIsExpandable() ? R.drawable.icon_yj_up : R.drawable.icon_yj_down);
        } else {
            DataBean.ChildBean child = bean.getChildBean();
            // The placeholder shows while the avatar loads. centerCrop fills the image view.
            Glide.with(context).load(child.getUserImg())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_detault).centerCrop())
                    .into(holder.imgUser);
            holder.tvName.setText(child.getUserName() + "");
            holder.tvTime.setText(child.getOrder_create_time());
            holder.tvMoneyDes.setText("+" + child.getPromotion_amount() + "元");
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is taken at click time, not bound time; inserting or removing children
            // shifts rows without rebinding them.
            int pos = holder.getAdapterPosition();
            // A negative position (NO_POSITION) means the row is leaving the list, so the tap is
            // dropped.
            if (listener == null || pos < 0) {
                return;
            }
            if (dataBeanList.get(pos).isParent()) {
                // Group taps also get the holder, so the listener can reach that row's views.
                listener.onParentItemClick(v, pos, dataBeanList.get(pos), holder);
            } else {
                listener.onChildItemClick(v, pos, dataBeanList.get(pos));
            }
        });
    }
}
