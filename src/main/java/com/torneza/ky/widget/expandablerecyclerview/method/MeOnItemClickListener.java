/*
 * Callback contract for an expandable list: one method handles taps on parent rows, passing their
 * view holder, and the other handles taps on child rows.
 */
package com.torneza.ky.widget.expandablerecyclerview.method;

import android.view.View;

import com.torneza.ky.widget.expandablerecyclerview.DataBean;
import com.torneza.ky.widget.expandablerecyclerview.adapter.ExpandableBaseAdapter;

public interface MeOnItemClickListener {

    void onParentItemClick(View itemView, int parentPosition, DataBean dataBean, ExpandableBaseAdapter.ExpandableViewHolder parentViewHolder);

    void onChildItemClick(View itemView, int position, DataBean dataBean);
}
