/*
 * Lists search results as item_poi_list rows with a title and an address, and marks at most one
 * row as selected. The mark comes from the static selectId, compared with each row's position on
 * bind. Any code that changes selectId must make the adapter rebind before the mark moves.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends AbsRecyclerViewAdapter {
    private final List<SearchBean.DataBeanX.DataBean> items;
    private boolean isClick = true;
    private int index = 1;

    public SearchAdapter(RecyclerView recyclerView, List<SearchBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    List<Boolean> list = new ArrayList<>();
    /**
     * Static, so every SearchAdapter instance shares it. The value -1 matches no position, so no
     * row shows its check box.
     */
    public static int selectId = -1;
    private int offset;

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_poi_list, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvName.setText(items.get(position).getTitle());
            // Concatenating with "" turns the address into a String; a missing address shows as
            // "null".
            itemViewHolder.tvAddress.setText("" + items.get(position).getAddress());
            // Both branches set visibility because rows are reused. Without the else, a recycled
            // row would keep a previous row's check box.
            if (selectId == position) {
                itemViewHolder.imgG.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.imgG.setVisibility(View.GONE);
            }


        }
        super.onBindViewHolder(holder, position);
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView tvName = $(R.id.tv_name), tvAddress = $(R.id.tv_address);
        /**
         * Public so code outside the holder can reach the check box.
         */
        public CheckBox imgG = $(R.id.img_g);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
