/*
 * dataBeanList is the only model: a flat list in which open groups are followed directly by their
 * children. The subclass binds from it, and every change here is paired with the matching notify
 * call so that RecyclerView animates just the rows that changed. Expanding and collapsing work by
 * position through insertDataByPosition and removeDataByPosition, and the caller supplies the
 * position and the rows.
 */
package com.torneza.ky.widget.expandablerecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.ky.R;
import com.torneza.ky.widget.expandablerecyclerview.DataBean;
import com.torneza.ky.widget.expandablerecyclerview.method.ExpandableHelpMethod;
import com.torneza.ky.widget.expandablerecyclerview.method.MeOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开列表的数据部分：the rows shown (groups, and the children of open groups right after them) and the click listener.
 */
public abstract class ExpandableBaseAdapter extends RecyclerView.Adapter<ExpandableBaseAdapter.ExpandableViewHolder>
        implements ExpandableHelpMethod<DataBean> {

    /**
     * Returned by getItemViewType and compared in ExpandableAdapter.onCreateViewHolder.
     */
    protected static final int TYPE_PARENT = 0;
    protected static final int TYPE_CHILD = 1;

    /**
     * Final, so its contents are replaced in place and never the list itself; the subclass reads
     * it directly.
     */
    protected final List<DataBean> dataBeanList = new ArrayList<>();
    /**
     * Stays null until setListener; clicks are ignored while it is null.
     */
    protected MeOnItemClickListener listener;

    /**
     * Copies the given rows instead of keeping the caller's list, then redraws everything.
     */
    @Override
    public void setRefreshData(List<DataBean> dataList) {
        dataBeanList.clear();
        dataBeanList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void setLoadMoveData(List<DataBean> dataList) {
        // The old size is the first new position. With 5 rows and 3 added, rows 5 to 7 are
        // announced.
        int start = dataBeanList.size();
        dataBeanList.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    @Override
    public void setListener(Object objListener) {
        // The cast throws ClassCastException for any object that is not a MeOnItemClickListener.
        listener = (MeOnItemClickListener) objListener;
    }

    @Override
    public void insertDataByPosition(int position, List<DataBean> newDataList) {
        // Inserts at position, so a group's children go in at the group's position + 1 when the
        // caller passes that.
        dataBeanList.addAll(position, newDataList);
        notifyItemRangeInserted(position, newDataList.size());
    }

    @Override
    public void removeDataByPosition(int position, List<DataBean> lastDataList) {
        // Only the count of lastDataList is used. For position 3 and two children, rows 3 and 4
        // are removed whatever they hold. Clearing the subList removes those rows from
        // dataBeanList itself.
        dataBeanList.subList(position, position + lastDataList.size()).clear();
        notifyItemRangeRemoved(position, lastDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by each row's isParent flag, which no setter can change.
        return dataBeanList.get(position).isParent() ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * A group row (tvTime, tvMoneyDes, imgGuide the arrow) or a child row (imgUser, tvName, tvTime, tvMoneyDes).
     */
    public static class ExpandableViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgGuide;
        public ImageView imgUser;
        /**
         * All three text fields are looked up in both layouts.
         */
        public TextView tvName, tvTime, tvMoneyDes;

        public ExpandableViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id the inflated layout lacks, so a field can be
            // null for one of the two row types.
            imgGuide = itemView.findViewById(R.id.img_guide);
            imgUser = itemView.findViewById(R.id.img_user);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoneyDes = itemView.findViewById(R.id.tv_money_des);
        }
    }
}
