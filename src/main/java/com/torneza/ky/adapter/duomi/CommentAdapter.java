/*
 * Binds comment entries into rows of item_comment, loading the avatar with Glide and filling name,
 * time and text. onCreateViewHolder stores the parent's context through bindContext, and
 * onBindViewHolder then hands that context to Glide, so each row is created before it is bound, as
 * RecyclerView does. After the fields are filled, the base class's onBindViewHolder attaches the
 * click handler that reports the tapped row.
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
import com.torneza.ky.entity.CommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Comments under a red packet: avatar, name, time and the comment.
 */
public class CommentAdapter extends AbsRecyclerViewAdapter {
    private final List<CommentListBean.DataBeanX.DataBean> items;

    public CommentAdapter(RecyclerView recyclerView, List<CommentListBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sets the context that getContext returns during binding.
        bindContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_detault).centerCrop();
            Glide.with(getContext()).load(items.get(position).getUserImg()).apply(options).into(itemViewHolder.imgUser);
            // Concatenating with an empty string turns each value into a String, so a null field
            // shows as the text "null".
            itemViewHolder.tvName.setText("" + items.get(position).getUserName());
            itemViewHolder.tvTime.setText("" + items.get(position).getCreateTime());
            itemViewHolder.tvContent.setText("" + items.get(position).getCommentContent());
        }
        // Installs the row's click handler from the base class; skipping it leaves rows
        // untappable.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        /**
         * Field initializers run after super(itemView) has set itemView, so these lookups find the
         * inflated row's views.
         */
        TextView tvName = $(R.id.tv_name), tvTime = $(R.id.tv_time), tvContent = $(R.id.tv_content);
        CircleImageView imgUser = $(R.id.img_user);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
