/*
 * Shows team commission records in the item_recieve_redpacket2 row that the other brokerage lists
 * also use, with an avatar, user name, order time and signed amount. The RecyclerView first calls
 * onCreateViewHolder, which binds the parent's context for the base class. It then calls
 * onBindViewHolder, which takes the TeamYongJinBean entry at that position, loads its image with a
 * placeholder, writes the three texts, and hands the holder to the superclass last.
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
import com.torneza.ky.entity.dmk.TeamYongJinBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamBrokeragetAdapter extends AbsRecyclerViewAdapter {

    private final List<TeamYongJinBean.DataBeanX.DataBean> items;


    public TeamBrokeragetAdapter(RecyclerView recyclerView, List<TeamYongJinBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding the context here is what makes getContext() usable for the inflater below and
        // for Glide during binding.
        bindContext(parent.getContext());//绑定上下文和点击事件
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_recieve_redpacket2, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // icon_detault fills the avatar until Glide finishes loading, and centerCrop keeps the
            // picture undistorted inside the circle.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_detault)
                    .centerCrop();
            Glide.with(getContext()).load(items.get(position).getUserImg())
                    .apply(requestOptions)
                    .into(itemHolder.imgUser);
            // Adding the empty string makes the expression a String for setText, whatever type
            // getUserName returns.
            itemHolder.tvName.setText("" + items.get(position).getUserName());
            itemHolder.tvTime.setText(items.get(position).getOrder_create_time());
            // Unlike the plain commission list, a plus sign comes first, so an amount of 5 reads
            // +5元.
            itemHolder.tvMoneyDes.setText("+" + items.get(position).getPromotion_amount() + "元");
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // With a null list the view shows no rows.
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
