/*
 * Lists sales as item_sold_city rows: buyer name, city, sale amount with a "￥" prefix, and a line
 * giving how much was earned. Each row also shows the buyer's avatar, loaded through Glide with a
 * placeholder. Each row reads one entry of the supplied list by position.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.SoldCityBean;

import java.util.List;

public class SoldCityAdapter extends AbsRecyclerViewAdapter {
    private final List<SoldCityBean.DataBeanX.DataBean> items;

    public SoldCityAdapter(RecyclerView recyclerView, List<SoldCityBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_sold_city, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvName.setText(""+items.get(position).getBuyerName());
            itemViewHolder.tvCity.setText(""+items.get(position).getCityAddress());
            // tvMoney shows SMoney after a "￥" sign, so 39.9 reads "￥39.9".
            itemViewHolder.tvMoney.setText("￥"+items.get(position).getSMoney());
            itemViewHolder.tvContent.setText("我赚了"+items.get(position).getCMoney()+"元");
            // Centre-cropping fills the avatar view. icon_detault shows until the image loads,
            // including on a reused row.
            RequestOptions options = new RequestOptions()
                    .centerCrop()//居中裁剪
                    .placeholder(R.drawable.icon_detault);//占位符
            Glide.with(getContext()).load(items.get(position).getBuyerImg()).apply(options).into(itemViewHolder.imgUser);


        }
        super.onBindViewHolder(holder, position);
    }




    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items != null ? items.size() : 0;
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView tvCity=$(R.id.tv_city),
            tvMoney=$(R.id.tv_money),
            tvName=$(R.id.tv_name),
            tvTime=$(R.id.tv_time),
                tvContent=$(R.id.tv_content);
        ImageView imgUser=$(R.id.img_user);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
