/*
 * Shows goods in a RecyclerView, one home_goods_item row per entry of the supplied list:
 * thumbnail, name, sales count, coupon amount, price after coupon and an earnings figure.
 * onBindViewHolder fills each row and installs a click listener that opens GoodsDetailsActivity
 * with the tapped entry's goods id. onViewRecycled clears the Glide request on a row's image so a
 * reused row does not show a stale thumbnail. The list is kept by reference, not copied, so later
 * changes to it appear only after the caller notifies the adapter.
 */
package com.torneza.ky.adapter.duomi;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.dmk.GoodsList;
import com.torneza.ky.module.activity.GoodsDetailsActivity;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendAdapter extends AbsRecyclerViewAdapter {
    /**
     * Read by position in every bind and click; it may be null, and getItemCount then reports zero
     * rows.
     */
    private final List<GoodsList.GoodsSearchResponseBean.GoodsListBean> items;

    public RecommendAdapter(RecyclerView recyclerView, List<GoodsList.GoodsSearchResponseBean.GoodsListBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(
            LayoutInflater.from(getContext()).inflate(R.layout.home_goods_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // Thumbnails skip the memory cache but use the disk cache, load at low priority, and
            // show icon_img_default while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_img_default)//占位符
                    .error(R.drawable.icon_img_default)//错误显示站位符号
                    .priority(Priority.LOW);//设置优先级
            //设置图片的加载显示
            Glide.with(getContext()).load(items.get(position).getGoods_thumbnail_url()).transition(DrawableTransitionOptions.withCrossFade(300)).apply(options).into(itemViewHolder.goodImg);
            //商品名称
            itemViewHolder.goodsDesc.setText(""+items.get(position).getGoods_name());
            //销量
            itemViewHolder.sellNumber.setText("销量"+items.get(position).getSold_quantity()+"件");
            //优惠券金额
            itemViewHolder.tvYouhuiNumber.setText(items.get(position).getCoupon_discount()/100+"元");
            //券后价
            itemViewHolder.youhuiPrice.setText(""+
                (items.get(position).getMin_group_price()-items.get(position).getCoupon_discount()) / 100.00);
            //赚
            DecimalFormat decimalFormat=new DecimalFormat("0.#");
            // The after-coupon price is (min_group_price - coupon_discount) / 100.00, and earnings
            // are that price times promotion_rate / 1000, shown with at most one decimal. For
            // example, 1990, 500 and 200 give a price of 14.9 and earnings of 14.9 × 200 / 1000 =
            // 2.98, formatted as "3".
            String number= decimalFormat.format((items.get(position).getMin_group_price()-items.get(position).getCoupon_discount()) / 100.00 * items.get(position).getPromotion_rate() /1000.0);
            itemViewHolder.inviteNumber.setText("赚"+number+"元");
            // One listener serves the whole adapter, so each bind replaces it with an equivalent
            // one. The position handed to onItemClick, not the bound position, picks the goods id
            // sent as the GOODS_ID extra.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, ClickableViewHolder viewHolder) {
getContext().startActivity(new Intent(getContext(), GoodsDetailsActivity.class)
        .putExtra("GOODS_ID",items.get(position).getGoods_id()));
                }
            });
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onViewRecycled(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        ImageView iv = ((ItemViewHolder)holder).goodImg;
        if (iv != null) {
            // Clearing cancels any pending load into this view, so an image still arriving for the
            // old row cannot land in the reused one.
            Glide.with(getContext()).clear(iv);
        }
    }

    /**
     * Its fields are instance initializers, so they run after super(itemView) and can look up
     * views in the row. The class is non-static.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        ImageView goodImg=$(R.id.good_img);
        TextView goodsDesc=$(R.id.goods_desc),
            sellNumber=$(R.id.sell_number),
            tvYouhuiNumber=$(R.id.tv_youhui_number),
            youhuiPrice=$(R.id.youhui_price),
            inviteNumber=$(R.id.invite_number);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
