/*
 * Lists team members, one item_my_team row per MyTeamBean entry, each with a circular avatar, a
 * phone value, a member count and a money line. onCreateViewHolder binds the parent's context for
 * the base class and inflates the row. onBindViewHolder reads the entry at that position, fills
 * the holder's four views and then passes it to the superclass.
 */
package com.torneza.ky.adapter.dmk;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.dmk.MyTeamBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamAdapter extends AbsRecyclerViewAdapter {

    private final List<MyTeamBean.DataBeanX.DataBean> items;

    public TeamAdapter(RecyclerView recyclerView, List<MyTeamBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());//绑定上下文和点击事件
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_team, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // No placeholder or crop options are applied here, unlike the brokerage lists, so
            // Glide's defaults decide what shows while the avatar loads.
            Glide.with(getContext()).load(items.get(position).getUserImg())
                    .into(itemHolder.imgHead);
            // The count sits between a label and a unit, so a getNumber() of 3 reads 下级人数：3人.
            itemHolder.tvNum.setText("下级人数："+items.get(position).getNumber()+"人");
            itemHolder.tvPhoneNumber.setText(items.get(position).getUserPhone()+"");
            // This text does not depend on the entry, so every row shows the same amount.
            itemHolder.tvMoney.setText("贡献佣金金额为：0元");
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return null != items ? items.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        CircleImageView imgHead;
        TextView  tvPhoneNumber,tvNum,tvMoney;
        public ItemViewHolder(View view) {
            super(view);
            imgHead = $(R.id.img_head);
            tvPhoneNumber = $(R.id.tv_phone_number);
            tvNum = $(R.id.tv_num);
            tvMoney = $(R.id.tv_money);
        }
    }
}
