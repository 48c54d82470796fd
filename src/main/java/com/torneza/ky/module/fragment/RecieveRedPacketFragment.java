/*
 * Loads the signed-in user's received red packets one page at a time and shows them in a list,
 * with two money totals above it. Pull-to-refresh sets the page to 1, and pulling up for more
 * advances the page; both call loadData. loadData stores the server's inner data block in data and
 * hands off to finishTask. finishTask fills the totals, replaces or extends the datas list that
 * the adapter shares, and decides whether more pages remain. Tapping a row opens
 * RedPacketInfoActivity2 with extras chosen by the packet's type.
 */
package com.torneza.ky.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.ReceivedRedPacketAdapter;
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

public class RecieveRedPacketFragment extends RxLazyFragment implements OnLoadMoreListener, OnRefreshListener, AbsRecyclerViewAdapter.OnItemClickListener {
    /**
     * 总金额
     */
    @BindView(R.id.tv_recieve_total_money)
    TextView tvRecieveTotalMoney;
    /**
     * 钱包余额
     */
    @BindView(R.id.tv_wallet_total_money)
    TextView tvWalletTotalMoney;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Holds the latest response's inner data block; finishTask reads only this field, so it must
     * be set before finishTask runs.
     */
    private ReceivedRedPacketBean.DataBeanX.DataBean data;
    private ReceivedRedPacketAdapter mAdapter;
    /**
     * Holds the 1-based page number of the next request: onRefresh resets it to 1, onLoadMore
     * increments it, and a failed request steps it back.
     */
    private int page = 1;
    /**
     * The adapter gets this same list in initRecyclerView, so clearing or appending here and then
     * notifying the adapter changes the visible rows.
     */
    private List<ReceivedRedPacketBean.DataBeanX.DataBean.GUserReceivePacketsModelsBean> datas = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recieve_redpacket;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The adapter is built before the first request, so mAdapter is set by the time a response
        // reaches finishTask.
        initRecyclerView();
        loadData();
        // With this false, load-more is not triggered while the rows don't fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // Sends the stored user token, two empty strings and the current page, unwraps
        // getData().getData(), runs the call on the io scheduler and delivers the result on the
        // main thread; bindToLifecycle ties the subscription to the fragment's lifecycle.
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
                    // Undoes the increment from onLoadMore so the next pull retries the same page;
                    // a failed page 1 stays 1. Both finish calls stop whichever indicator is
                    // spinning.
                    if (page > 1) page--;
                    srf.finishRefresh();
                    srf.finishLoadMore();
                });
    }

    @Override
    protected void finishTask() {
        // Concatenating with "" turns the numeric amounts into text for setText.
        tvRecieveTotalMoney.setText(data.getAddMoney() + "");
        tvWalletTotalMoney.setText(data.getNowMoney() + "");
        // Page 1 clears the no-more-data flag, replaces the list and re-attaches the adapter;
        // later pages append and notify.
        if (page == 1) {
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
            datas.addAll(data.getGUserReceivePacketsModels());
            recycleView.setAdapter(mAdapter);
        } else {
            datas.addAll(data.getGUserReceivePacketsModels());
            mAdapter.notifyDataSetChanged();
        }
        // A page with fewer than 20 rows counts as the last one: 20 rows keeps load-more active,
        // while 13 rows stops it until a refresh clears the flag.
        if (data.getGUserReceivePacketsModels() == null || data.getGUserReceivePacketsModels().size() == 0 || data.getGUserReceivePacketsModels().size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    protected void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ReceivedRedPacketAdapter(recycleView, datas);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; loadData's error handler moves it back.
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
        // Types 1, 2 and 5 pass only the type and id; type 3 adds "normal" and type 4 adds "wish"
        // under wishOrnormal; any other type opens nothing.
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
}
