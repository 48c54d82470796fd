/*
 * Shows commission records, one item_recieve_redpacket2 row per ForTheBokerageBean entry, each
 * with a circular avatar loaded by Glide, a user name, an order time and an amount followed by 元.
 * The RecyclerView calls onCreateViewHolder, which binds the parent's context for the base class
 * and inflates the row. It then calls onBindViewHolder, which reads the entry at that position,
 * fills the holder and finally passes it to the superclass. The list is stored as passed in, so
 * the row count follows that list's size whenever getItemCount is asked.
 */
package com.torneza.ky.adapter.dmk;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.dmk.ForTheBokerageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForTheBrokeragetAdapter extends AbsRecyclerViewAdapter {

    private final List<ForTheBokerageBean.DataBeanX.DataBean> items;


    public ForTheBrokeragetAdapter(RecyclerView recyclerView, List<ForTheBokerageBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context has to be bound first, because getContext() on the next line and Glide in
        // onBindViewHolder both depend on it.
        bindContext(parent.getContext());//绑定上下文和点击事件
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_recieve_redpacket2, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // icon_detault is shown while the avatar loads, and centerCrop fills the circular view
            // without stretching the image.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_detault)
                    .centerCrop();
            Glide.with(getContext()).load(items.get(position).getUserImg())
                    .apply(requestOptions)
                    .into(itemHolder.imgUser);
            itemHolder.tvName.setText(items.get(position).getUserName() + "");
            itemHolder.tvTime.setText(items.get(position).getOrder_create_time());
            // The amount is printed without a sign and with 元 appended, so an amount of 12.5 reads
            // 12.5元.
            itemHolder.tvMoneyDes.setText(items.get(position).getPromotion_amount() + "元");
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, so onBindViewHolder is never called
        // with a position into it.
        return null != items ? items.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        TextView tvMoneyDes, tvName, tvTime;
        CircleImageView imgUser;

        public ItemViewHolder(View view) {
            super(view);
            tvMoneyDes = $(R.id.tv_money_des);
            tvName = $(R.id.tv_name);
            tvTime = $(R.id.tv_time);
            imgUser = $(R.id.img_user);
        }
    }
}
