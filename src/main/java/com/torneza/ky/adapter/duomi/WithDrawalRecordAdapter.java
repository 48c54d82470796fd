/*
 * Shows withdrawal records from item_withdraw_record, turning the numeric destination and status
 * codes into labels through two lookup arrays and leaving a label blank when its code is out of
 * range. Time is shown as given and the amount with a minus sign and the yuan unit. Row clicks
 * come from the base class's onBindViewHolder, called after the fields are filled.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.WithdrawalRecordBean;

import java.util.List;

/**
 * 提现记录：where to (微信/支付宝/银行卡), time, amount and review state of each withdrawal. type 1 is the only
 * kind of record listed (withdrawals).
 */
public class WithDrawalRecordAdapter extends AbsRecyclerViewAdapter {

    /**
     * Indexed by getQRcodeType; slot 0 is empty and excluded by the range check, so only codes 1
     * to 3 give a label.
     */
    private static final String[] WAYS = {"", "微信", "支付宝", "银行卡"};
    /**
     * Indexed directly by status, so codes 0 to 2 map to a label.
     */
    private static final String[] STATES = {"审核中", "已到账", "已拒绝"};
    private final List<WithdrawalRecordBean.DataBeanX.DataBean.GUserWithdrawalsModelsBean> items;

    public WithDrawalRecordAdapter(RecyclerView recyclerView, List<WithdrawalRecordBean.DataBeanX.DataBean.GUserWithdrawalsModelsBean> items, int type) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            WithdrawalRecordBean.DataBeanX.DataBean.GUserWithdrawalsModelsBean item = items.get(position);
            int way = item.getQRcodeType();
            // Example: way 2 gives "提现到支付宝"; way 0 or 4 gives just "提现到".
            itemHolder.tvName.setText("提现到" + (way > 0 && way < WAYS.length ? WAYS[way] : ""));
            itemHolder.tvTime.setText(item.getCreateTime());
            // Example: a stock of 10 shows as "-10元".
            itemHolder.tvMoney.setText("-" + item.getStock() + "元");
            // Example: status 1 shows "已到账"; -1 or 3 shows empty text.
            itemHolder.tvStatus.setText(item.getStatus() >= 0 && item.getStatus() < STATES.length ? STATES[item.getStatus()] : "");
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        TextView tvName = $(R.id.tv_name), tvTime = $(R.id.tv_time), tvMoney = $(R.id.tv_money), tvStatus = $(R.id.tv_status);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
