/*
 * Lists withdrawal accounts from UserAccountBean entries in item_withdraw_way rows. Each row gets
 * an icon and label chosen by the entry's QRcodeType, and only the row whose position equals
 * selectId has its box checked. selectId is static, so every instance of this adapter shares one
 * value. It starts at 0, so the first row is checked until it is reassigned and the list is
 * rebound. The class also keeps ischeck, listbox and a selectedState flag that gates
 * SetSelectedState, as ShareAdapter does.
 */
package com.torneza.ky.adapter.dmk;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.UserAccountBean;

import java.util.List;

public class WithdrawWayAdapter extends AbsRecyclerViewAdapter {


    /**
     * Holds an adapter position rather than an account field, so 0 means the first row.
     */
    public static int selectId = 0;
    private final List<UserAccountBean.DataBeanX.DataBean> items;

    public WithdrawWayAdapter(RecyclerView recyclerView, List<UserAccountBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
        ischeck = new SparseArray<>();
        listbox = new SparseArray<>();
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());//绑定上下文和点击事件
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_way, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Types 1, 2 and 3 each set their own icon and label. Any other type sets neither, so
            // a type of 4 leaves the views as they already were.
            if (items.get(position).getQRcodeType() == 1) {
                itemHolder.imgType.setBackgroundResource(R.drawable.icon_pay_wecat);
                itemHolder.tvName.setText("微信");

            } else if (items.get(position).getQRcodeType() == 2) {
                itemHolder.imgType.setBackgroundResource(R.drawable.icon_pay_alipay);
                itemHolder.tvName.setText("支付宝");

            } else if (items.get(position).getQRcodeType() == 3) {
                itemHolder.imgType.setBackgroundResource(R.drawable.icon_pay_bank_card);
                itemHolder.tvName.setText("银行卡");

            }


            // Both branches set the box explicitly, so a recycled holder does not keep the checked
            // state of its previous row. With selectId 2, only the third row is checked.
            if(selectId==position){
                itemHolder.checkbox.setChecked(true);
            }else{
                itemHolder.checkbox.setChecked(false);
            }


        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return null != items ? items.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {


        ImageView imgType;
        /**
         * Declared public, unlike the holder's other views, so it can be reached from outside the
         * adapter class.
         */
        public CheckBox checkbox;
        TextView tvName;


        public ItemViewHolder(View view) {
            super(view);
            imgType = $(R.id.img_type);
            checkbox = $(R.id.checkbox);
            tvName = $(R.id.tv_name);

        }
    }

    /**
     * listbox is keyed by position and ischeck holds the checked flags; both start empty in the
     * constructor.
     */
    public SparseArray<CheckBox> listbox;
    public SparseArray<Boolean> ischeck;
    private boolean selectedState = false;


    public void setIsSelectedState(boolean state) {
        selectedState = state;
    }

    public boolean getIsSelectedState() {
        return selectedState;
    }


    /**
     * Does nothing unless selectedState is true. When it is, it sets the checked state and the
     * matching checkbox_check or checkbox_empty background together.
     */
    public void SetSelectedState(CheckBox checkBox, boolean isCheck) {

        if (getIsSelectedState() == true) {//判断是否可以设置多选

            checkBox.setChecked(isCheck);
            if (isCheck) {
                checkBox.setBackgroundResource(R.mipmap.checkbox_check);
            } else {
                checkBox.setBackgroundResource(R.mipmap.checkbox_empty);
            }

        }


    }

}
