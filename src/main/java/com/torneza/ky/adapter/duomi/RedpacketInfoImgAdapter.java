/*
 * Shows red-packet images in a RecyclerView, one list_item_image2 row each. The constructors
 * choose the source: a URL list with a type and a "normal" or "wish" tag, or a single packet bean
 * with a type. getItemCount and onBindViewHolder test type and wishOrNormal in the same order, so
 * the URL branch (type 3, type 10 or "normal") is tried before the single-image branch. The URL
 * branch shows one rounded, centre-cropped image per URL; type 4 gives one row with the packet's
 * own image.
 */
package com.torneza.ky.adapter.duomi;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.entity.OpenRedPacketBean;

import java.util.ArrayList;
import java.util.List;

public class RedpacketInfoImgAdapter extends AbsRecyclerViewAdapter {

    private static final String TAG = "RedpacketInfoImgAdapter";
    private OpenRedPacketBean.DataBeanX.DataBean packet;
    private boolean isClick = true;
    private int index = 1;

    /**
     * Wish constructor. imgUrls stays an empty list and wishOrNormal stays null, so only type picks
     * the branch.
     */
    public RedpacketInfoImgAdapter(RecyclerView recyclerView, OpenRedPacketBean.DataBeanX.DataBean packet, int type) {
        super(recyclerView);
        this.packet = packet;
        this.type = type;
    }

    List<Boolean> list = new ArrayList<>();
    private int type;
    public static int selectId = -1;
    private int offset;
    /**
     * Field initializers run before either constructor body. The wish constructor therefore leaves
     * this list empty, and a type 3 or 10 gives zero rows there. The list constructor replaces it
     * with its argument.
     */
    ArrayList<String> imgUrls=new ArrayList<>();
    private String wishOrNormal;

    /**
     * List constructor. packet stays null; only the other constructor supplies the bean read by the
     * type-4 branch.
     */
    public RedpacketInfoImgAdapter(RecyclerView recyclerView, ArrayList<String> imgUrls, int type, String wishOrNormal) {
        super(recyclerView);
        this.imgUrls=imgUrls;
        this.type = type;
        this.wishOrNormal=wishOrNormal;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        return new ItemViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.list_item_image2, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Log.d(TAG, "onBindViewHolder: -----1---");
            // This test matches getItemCount's first branch. The two must stay in step, because
            // imgUrls.get(position) needs position to be below imgUrls.size().
            if(type==3||"normal".equals(wishOrNormal)||type==10){
                Log.d(TAG, "onBindViewHolder: ----2----"+imgUrls.get(position));
                // transforms applies CenterCrop and then RoundedCorners(8) as one chain, so the
                // corners are rounded on the cropped bitmap.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .transforms(new CenterCrop(), new RoundedCorners(8));
                Glide.with(getContext())
                        .load(imgUrls.get(position))
                        .apply(options)
                        .into(itemViewHolder.ivImg);
            }else if(type==4||"wish".equals(wishOrNormal)){
                Glide.with(getContext())
                        .load(packet.getGRedPacketsModel().getPacketsImg())
                        .into(itemViewHolder.ivImg);
            }

        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if(type==3||"normal".equals(wishOrNormal)||type==10){
            // imgUrls is null only when the list constructor received null; that gives zero rows.
            if(imgUrls!=null){
                Log.d(TAG, "getItemCount: -----"+imgUrls.size());
                return imgUrls.size();
            }else{
                return 0;
            }
        }else if(type==4){
            return 1;
        }else{
            return 0;
        }

    }

    public static class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        ImageView ivImg = $(R.id.iv_img);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
