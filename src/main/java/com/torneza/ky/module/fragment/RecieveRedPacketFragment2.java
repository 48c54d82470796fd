/*
 * Shows the signed-in user's received red packets as a paged list, with an empty-state view when
 * the first page has no rows. Refresh sets the page to 1, and load-more advances it; both then
 * call loadData. loadData keeps the server's inner data block in data and calls finishTask.
 * finishTask swaps between the list and the empty view on page 1 and appends rows on later pages.
 * The fragment binds its views with ButterKnife in onCreateView and releases that binding in
 * onDestroyView.
 */
package com.torneza.ky.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.ReceivedRedPacketAdapter2;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.ReceivedRedPacketBean;
import com.torneza.ky.module.activity.RedPacketInfoActivity2;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecieveRedPacketFragment2 extends RxLazyFragment implements OnLoadMoreListener, OnRefreshListener, AbsRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    Unbinder unbinder;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    /**
     * 暂无内容
     */
    @BindView(R.id.tv_no_data)
    RelativeLayout tvNoData;
    Unbinder unbinder1;
    /**
     * Stores the binding made in onCreateView, so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder2;
    /**
     * Holds the latest response's inner data block, and finishTask reads from it.
     */
    private ReceivedRedPacketBean.DataBeanX.DataBean data;
    private ReceivedRedPacketAdapter2 mAdapter;
    /**
     * Holds the 1-based page of the next request: onRefresh sets it to 1, onLoadMore increments
     * it, and a failed request steps it back.
     */
    private int page = 1;
    /**
     * The adapter shares this list, so changes made here show up after the adapter is set or
     * notified.
     */
    private List<ReceivedRedPacketBean.DataBeanX.DataBean.GUserReceivePacketsModelsBean> datas = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recieve_redpacket2;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Creating the adapter first means mAdapter exists before any response is handled.
        initRecyclerView();
        loadData();
        // Load-more stays off while the rows don't fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // Requests the current page with the stored token and two empty strings, unwraps the
        // nested data, does the network work on io and handles the result on the main thread,
        // bound to the fragment lifecycle.
        RetrofitHelper.getReceivedRedPacketAPI()
                .getReceivedRedPacket(SharePreferenceUtil.getStringSP("userToken", ""), "", "", page)
                .compose(bindToLifecycle())
                .map(receivedRedPacketBean -> receivedRedPacketBean.getData().getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    data = dataBean;
                    finishTask();
                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                    // Steps back the page that onLoadMore advanced so the same page is retried; a
                    // failed first page stays 1. The refresh and load-more indicators are both
                    // stopped.
                    if (page > 1) page--;
                    srf.finishRefresh();
                    srf.finishLoadMore();
                });
    }

    @Override
    protected void finishTask() {
        // On page 1 the old rows are cleared and the no-more-data flag reset before deciding
        // between list and empty view.
        if (page == 1) {
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
            // With rows, the list is filled, the adapter attached, the list shown and the empty
            // view hidden; an empty first page hides the list and shows the empty view instead.
            if (!data.getGUserReceivePacketsModels().isEmpty()) {
                datas.addAll(data.getGUserReceivePacketsModels());
                recycleView.setAdapter(mAdapter);
                recycleView.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            } else {
                recycleView.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages only append and notify; the empty view is left as page 1 set it.
            datas.addAll(data.getGUserReceivePacketsModels());
            mAdapter.notifyDataSetChanged();
        }
        // Fewer than 20 rows marks the last page: a 20-row page keeps load-more on, and a 7-row
        // page turns it off until the next refresh.
        if (data.getGUserReceivePacketsModels() == null || data.getGUserReceivePacketsModels().size() == 0 || data.getGUserReceivePacketsModels().size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    protected void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ReceivedRedPacketAdapter2(recycleView, datas);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request and is undone in loadData on failure.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Types 1, 2 and 5 send only type and id; 3 adds wishOrnormal "normal", 4 adds "wish";
        // other types do nothing.
        if (datas.get(position).getPacketsType() == 1) {
            startActivity(new Intent(getContext(), RedPacketInfoActivity2.class)
                    .putExtra("packetType", 1)
                    .putExtra("packetId", datas.get(position).getId()));
        } else if (datas.get(position).getPacketsType() == 3) {
            startActivity(new Intent(getContext(), RedPacketInfoActivity2.class)
                    .putExtra("packetType", 3)
                    .putExtra("wishOrnormal", "normal")
                    .putExtra("packetId", datas.get(position).getId()));
        } else if (datas.get(position).getPacketsType() == 4) {
            startActivity(new Intent(getContext(), RedPacketInfoActivity2.class)
                    .putExtra("packetType", 4)
                    .putExtra("wishOrnormal", "wish")
                    .putExtra("packetId", datas.get(position).getId()));
        } else if (datas.get(position).getPacketsType() == 2) {
            startActivity(new Intent(getContext(), RedPacketInfoActivity2.class)
                    .putExtra("packetType", 2)
                    .putExtra("packetId", datas.get(position).getId()));
        } else if (datas.get(position).getPacketsType() == 5) {
            startActivity(new Intent(getContext(), RedPacketInfoActivity2.class)
                    .putExtra("packetType", 5)
                    .putExtra("packetId", datas.get(position).getId()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's onCreateView supplies the root view, and the fields annotated with
        // BindView are then bound against it.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder2= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so no view may be touched once the view is
        // destroyed.
        unbinder2.unbind();
    }
}
