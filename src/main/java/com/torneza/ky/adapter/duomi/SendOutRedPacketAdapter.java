/*
 * Shows sent red packets as item_send_out_redpacket rows: sender avatar, name, count and content,
 * plus one packet image. packetsType decides where that image comes from and which views show.
 * Type 3 takes the first URL of a comma-separated list and shows the count block. Type 4 takes a
 * single URL and shows the wish label instead. In both cases the packet image is centre-cropped
 * with 8-pixel rounded corners.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.SendOutRedPacketBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendOutRedPacketAdapter extends AbsRecyclerViewAdapter {
    private final List<SendOutRedPacketBean.DataBeanX.DataBean.GRedPacketsModelsBean> items;

    public SendOutRedPacketAdapter(RecyclerView recyclerView, List<SendOutRedPacketBean.DataBeanX.DataBean.GRedPacketsModelsBean> items) {
        super(recyclerView);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_send_out_redpacket, parent, false));
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Glide.with(getContext()).load(items.get(position).getUserImg()).into(itemViewHolder.imgUser);
            // Type 3 reads packetsImgList, while type 4 reads packetsImg.
            if (items.get(position).getPacketsType() == 3) {
                if(items.get(position).getPacketsImgList()!=null){
                    // Spaces are stripped before splitting, so "a.jpg, b.jpg" becomes ["a.jpg",
                    // "b.jpg"] and only "a.jpg" is loaded.
                    String resultString =items.get(position).getPacketsImgList().trim().replace(" ", "");
                    String[] resultStringArray = resultString.split(",");
                    List<String> resultList = Arrays.asList(resultStringArray);
                    ArrayList<String> item = new ArrayList<>(resultList);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .transforms(new CenterCrop(), new RoundedCorners(8));
                    Glide.with(getContext())
                            .load(item.get(0))
                            .apply(options)
                            .into(itemViewHolder.imgAdv);
                } else {
                    // With no list the image is cleared, so a reused row does not keep the
                    // previous row's picture.
                    Glide.with(getContext()).clear(itemViewHolder.imgAdv);
                }
                // Each type branch sets both views, making one visible and the other gone, since
                // recycled rows keep their last visibility.
                itemViewHolder.llNum.setVisibility(View.VISIBLE);
                itemViewHolder.tvWish.setVisibility(View.GONE);
            } else if (items.get(position).getPacketsType() == 4) {
                itemViewHolder.llNum.setVisibility(View.GONE);
                itemViewHolder.tvWish.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transforms(new CenterCrop(), new RoundedCorners(8));
                Glide.with(getContext()).load(items.get(position).getPacketsImg()).apply(options).into(itemViewHolder.imgAdv);
            }
            // Concatenating with "" makes each value a String, so setText shows it as text; a
            // missing value shows as "null".
            itemViewHolder.tvName.setText(""+items.get(position).getUserName());
            itemViewHolder.tvNum.setText(""+items.get(position).getPacketsNum());
            itemViewHolder.tvContent.setText(""+items.get(position).getPacketsContent());
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Non-static inner holder whose view fields are looked up once, after super(itemView) has
     * stored the row.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView tvNum=$(R.id.tv_num),tvName=$(R.id.tv_name),tvWish=$(R.id.tv_wish),tvContent=$(R.id.tv_content);
        CircleImageView imgUser=$(R.id.img_user);
        ImageView imgAdv=$(R.id.img_adv);
        LinearLayout llNum=$(R.id.ll_num);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
