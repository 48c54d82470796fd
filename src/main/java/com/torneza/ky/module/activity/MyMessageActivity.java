/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. loadData requests
 * the current page and stores the response list in data. finishTask then either replaces datas
 * (page 1, which also attaches the adapter) or appends to it, decides whether more pages remain,
 * and switches to the empty view when there are no rows. onRefresh resets page to 1 and onLoadMore
 * increments it before calling loadData, and a failed request undoes that increment. Opening the
 * screen clears the "hasNewMessage" flag.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.Messagedapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.MessageBean;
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

public class MyMessageActivity extends RxBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;


    /**
     * Holds only the latest page's response, which finishTask reads.
     */
    private List<MessageBean.DataBeanX.DataBean> data = new ArrayList<>();
    private Messagedapter mAdapter;

    /**
     * 1-based page number sent with each request.
     */
    private int page =1;
    /**
     * All rows loaded so far. The adapter is built on this list, so the code only clears it and
     * adds to it and never assigns a new list.
     */
    private List<MessageBean.DataBeanX.DataBean> datas = new ArrayList<>();

    private static final String TAG = "MyMessageActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The response is delivered on the main thread after initViews returns, so
        // initRecyclerView has already created mAdapter by the time finishTask uses it.
        loadData();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off while the rows don't fill the screen.
        mSwipeRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        initRecyclerView();
        SharePreferenceUtil.setBooleanSP("hasNewMessage",false);
    }

    @Override
    public void loadData() {
        RetrofitHelper.getMessageAPI()
                .getMessage(SharePreferenceUtil.getStringSP("userToken",""),"","",page)
                .compose(bindToLifecycle())
                .map(bean->bean.getData().getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            this.data = data;
                            finishTask();
                        }
                        , throwable -> {
                            LogUtil.all(throwable.getMessage());
                            // Rolls back the load-more increment so the next attempt asks for the
                            // same page; page 1 is never lowered. Both finish calls stop whichever
                            // indicator is running.
                            if (page > 1) page--;
                            mSwipeRefreshLayout.finishRefresh();
                            mSwipeRefreshLayout.finishLoadMore();
                        });
    }

    @Override
    public void finishTask() {
        // Page 1 clears any no-more-data state left by an earlier last page, replaces the rows and
        // sets the adapter, which redraws the list. Later pages append rows and call
        // notifyDataSetChanged.
        if (page == 1) {
            mSwipeRefreshLayout.setNoMoreData(false);
            mSwipeRefreshLayout.finishRefresh();
            datas.clear();
            datas.addAll(data);
            mRecyclerView.setAdapter(mAdapter);
            Log.d(TAG, "finishTask: -------"+ datas.size());
        } else {
            datas.addAll(data);
            mAdapter.notifyDataSetChanged();
            Log.d(TAG, "finishTask: -------"+ datas.size());
        }
        // A page with fewer than 20 rows is treated as the last one. For example, a full page of
        // 20 leaves load-more on, and a following page of 7 brings the total to 27 and ends
        // loading.
        if (data == null || data.size() == 0 || data.size() < 20 ) {
            mSwipeRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSwipeRefreshLayout.finishLoadMore();
        }
        // Shows the empty-message layout instead of the list whenever no rows are loaded, after a
        // refresh as well as on first load.
        if (datas.isEmpty()){
            llNoMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            llNoMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Messagedapter(mRecyclerView, datas);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        loadData();
    }
}
