/*
 * Shows a paged list of records for a packet id taken from the Intent, inside a
 * SmartRefreshLayout. Pulling to refresh resets the page to 1, and loading more advances it; both
 * paths call loadData. loadData fetches off the main thread, unwraps the response to its inner row
 * list and hands it to finishTask on the main thread through the data field. finishTask either
 * replaces or appends to datas, which the adapter reads, decides whether more pages remain, and
 * switches between the list and an empty placeholder.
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
import com.torneza.ky.adapter.duomi.SituationAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.SituationBean;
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

public class SituationActivity extends RxBaseActivity implements OnRefreshListener, OnLoadMoreListener {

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
     * Page number sent with each request, starting at 1: onRefresh resets it, onLoadMore
     * increments it, and a failed load steps it back.
     */
    private int page = 1;
    private int id;
    private static final String TAG = "SituationActivity";
    private SituationAdapter mAdapter;
    /**
     * Latest page of rows, written by loadData just before finishTask reads it.
     */
    private List<SituationBean.DataBeanX.DataBean> data;
    /**
     * Rows gathered across all pages; the adapter holds this same list, so it is cleared and
     * refilled in place, never replaced.
     */
    private List<SituationBean.DataBeanX.DataBean> datas = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The packet id falls back to 0 when the extra is absent.
        id = getIntent().getIntExtra("packetId", 0);
        // The adapter must exist before loadData, because finishTask attaches mAdapter when page 1
        // arrives.
        initRecyclerView();
        loadData();
        // Stops load-more from triggering while the rows do not yet fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);

    }


    @Override
    public void loadData() {
        // bindToLifecycle drops results that arrive after the activity ends; the token comes from
        // shared preferences, defaulting to an empty string.
        RetrofitHelper.getSituationAPI().getSituation(SharePreferenceUtil.getStringSP("userToken", ""), "", "", page, id)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData().getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    this.data = data;
                    Log.d(TAG, "loadData: ---------" + this.data);
                    Log.d(TAG, "loadData: -----datas------" + datas);
                    finishTask();
                }, e -> {
                    LogUtil.all(e.getMessage());
                    // Rolls back the counter so the next load-more asks for the same page again:
                    // if page 3 fails, page becomes 2 and the next load-more requests 3. Both
                    // finish calls stop whichever indicator is showing.
                    if (page > 1) page--;
                    srf.finishRefresh();
                    srf.finishLoadMore();
                });
    }

    @Override
    public void finishTask() {
        if (page == 1) {
            // Re-enables load-more after an earlier final page had disabled it.
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
            datas.addAll(data);
            // Setting the adapter again makes the RecyclerView rebind from the refilled list.
            mRecyclerView.setAdapter(mAdapter);
        } else {
            datas.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        // A page with fewer than 20 rows counts as the last one. With 20 rows, load-more stays
        // enabled; with 7 rows, the no-more-data footer is shown.
        if (data == null || data.size() == 0 || data.size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
        Log.d(TAG, "loadData: -----datas------" + datas);
        Log.d(TAG, "finishTask: ---------" + datas);
        // The empty state is judged on the accumulated list, so an empty later page keeps the
        // earlier rows visible.
        if (datas == null || datas.isEmpty()) {
            llNoMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            Log.d(TAG, "finishTask: ---------------");
            llNoMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SituationAdapter(mRecyclerView, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_situation;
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
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }
}
