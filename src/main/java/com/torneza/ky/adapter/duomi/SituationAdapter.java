/*
 * Lists receivers as item_situation rows, each with a round avatar, a name and the amount
 * received. Avatars load through Glide, centre-cropped, with icon_detault shown until the image
 * arrives.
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
import com.torneza.ky.entity.SituationBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SituationAdapter extends AbsRecyclerViewAdapter {
    /**
     * The constructor replaces the empty-list initializer with its argument, which may be null;
     * getItemCount handles that case.
     */
    private List<SituationBean.DataBeanX.DataBean> items = new ArrayList<>();

    public SituationAdapter(RecyclerView recyclerView, List<SituationBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_situation, parent, false));
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The placeholder is set as each load starts, so a reused row shows it instead of the
            // previous avatar until the new image arrives.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_detault)//占位符
                    .centerCrop();
            Glide.with(getContext()).load(items.get(position).getUserImg()).apply(options).into(itemViewHolder.imgUser);
            // The amount is followed by "元", so 1.5 reads "1.5元".
            itemViewHolder.tvMoney.setText(items.get(position).getReceiveMoney() + "元");
            itemViewHolder.tvName.setText("" + items.get(position).getUserName());
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView tvName = $(R.id.tv_name),
                tvMoney = $(R.id.tv_money);
        /**
         * CircleImageView draws the avatar clipped to a circle.
         */
        CircleImageView imgUser = $(R.id.img_user);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
