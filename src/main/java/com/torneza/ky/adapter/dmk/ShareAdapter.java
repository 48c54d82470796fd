/*
 * Shows image URLs in item_share rows, each with a rounded thumbnail and a CheckBox, and keeps
 * per-position selection in two public SparseArrays. All checkbox drawing goes through
 * SetSelectedState, which acts only once the selectedState flag is true. Binding position 0 sets
 * that flag and marks position 0 as checked, so the first image starts selected and later binds
 * can draw their boxes. ischeck holds the checked flag for each position, and listbox holds the
 * CheckBox most recently bound at each position.
 */
package com.torneza.ky.adapter.dmk;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;

import java.util.List;

public class ShareAdapter extends AbsRecyclerViewAdapter {

    private final List<String> items;

    public ShareAdapter(RecyclerView recyclerView, List<String> items) {
        super(recyclerView);
        this.items = items;
        // Both arrays start empty, and any position missing from ischeck is treated as unchecked
        // when it is bound.
        ischeck = new SparseArray<>();
        listbox= new SparseArray<>();
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());//绑定上下文和点击事件
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The memory cache is skipped for these images, and white shows while they load.
            // CenterCrop is listed before RoundedCorners(8), so the corners are cut from the
            // already cropped image.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .placeholder(R.color.white)
                    .transforms(new CenterCrop(), new RoundedCorners(8));//处理圆角
            Glide.with(getContext())
                    .load(items.get(position))
                    .apply(options)
                    .into(itemHolder.imgGoodsShow);

            // the first image is always selected
            if(position==0){
                // Setting the flag is what lets SetSelectedState draw anything; before position 0
                // has been bound, calls to it change nothing.
                setIsSelectedState(true);
                ischeck.put(position,true);
                SetSelectedState(itemHolder.checkbox,ischeck.get(position));
            }


            // Positions without an ischeck entry read as false, so position 3 with no entry is
            // drawn with checkbox_empty once the flag is on.
            SetSelectedState(itemHolder.checkbox,ischeck.get(position,false));

            // The key is the adapter position, and each bind of that position replaces the stored
            // CheckBox.
            listbox.put(position,itemHolder.checkbox);

        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {


        ImageView imgGoodsShow;
        CheckBox checkbox;
        RelativeLayout rlItem;


        public ItemViewHolder(View view) {
            super(view);
            imgGoodsShow = $(R.id.img_goods_show);
            checkbox = $(R.id.checkbox);
            rlItem=$(R.id.rl_item);

        }
    }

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
     * When the flag is on, the checked state and the matching background image are set together,
     * so the drawn box always matches isCheck. When the flag is off, the box is left as it is.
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
