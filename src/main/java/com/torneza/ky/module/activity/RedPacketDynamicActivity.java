/*
 * Lists the user's sent red packets page by page. initViews builds the list, loads page 1 and
 * attaches pull-to-refresh and load-more; each gesture sets page and then calls loadData. loadData
 * fetches that page off the main thread and stores it in data. finishTask then appends it to
 * datas, the list the adapter shares, and replaces the old contents when page is 1. A page shorter
 * than 20 rows stops further paging.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.SendOutRedPacketAdapter;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.SendOutRedPacketBean;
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

/**
 * The red packets the user sent, 20 a page. A row opens that packet's detail as its sender sees it.
 */
public class RedPacketDynamicActivity extends RxBaseActivity implements OnRefreshListener, OnLoadMoreListener,
        AbsRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;

    /**
     * Page number, starting at 1. Refresh resets it to 1 and load-more increments it before each
     * request.
     */
    private int page = 1;
    private SendOutRedPacketAdapter mAdapter;
    /**
     * Holds only the most recent page. finishTask reads it immediately after the response sets it.
     */
    private List<SendOutRedPacketBean.DataBeanX.DataBean.GRedPacketsModelsBean> data;
    /**
     * Collects all loaded pages and is the same list object given to the adapter. It must be
     * changed in place and never reassigned.
     */
    private List<SendOutRedPacketBean.DataBeanX.DataBean.GRedPacketsModelsBean> datas = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        initRecyclerView();
        // initRecyclerView has to run first because finishTask uses mAdapter. The response is
        // delivered on the main thread after this method returns, so the refresh listeners are
        // already set by then.
        loadData();
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger a request for page 2.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        // The user token comes from shared preferences. bindToLifecycle ends the subscription
        // along with the activity, so no callback reaches views that are gone. The error branch
        // only logs the message.
        RetrofitHelper.getSendOutRedPacketAPI().getSendOutRedPacket(SharePreferenceUtil.getStringSP("userToken", ""), "", "", page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData().getData().getGRedPacketsModels())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    this.data = data;
                    finishTask();
                }, e -> {
                    LogUtil.all(e.getMessage());
                });
    }

    @Override
    public void finishTask() {
        // On page 1 the old rows are dropped and any earlier no-more-data state is cleared, so
        // paging can resume after a refresh.
        if (page == 1) {
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
        }
        datas.addAll(data);
        mAdapter.notifyDataSetChanged();
        // For example, 20 rows means another page may exist and load-more simply finishes. 7 rows
        // marks the end of the list and disables further load-more.
        if (data.size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
        // The empty view and the list are switched based on the total in datas, not on the last
        // page. An empty later page therefore keeps earlier rows visible.
        llNoMessage.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SendOutRedPacketAdapter(mRecyclerView, datas);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Reads the packet type and id from datas at the tapped position and adds sendOut=true for
        // the detail screen.
        startActivity(new Intent(this, BigRedPacketInfoActivity.class)
                .putExtra("packetType", datas.get(position).getPacketsType())
                .putExtra("packetId", datas.get(position).getId())
                .putExtra("sendOut", true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet_dynamic;
    }

    @Override
    public void initToolBar() {

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is incremented first so that loadData requests the next page.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }
}
