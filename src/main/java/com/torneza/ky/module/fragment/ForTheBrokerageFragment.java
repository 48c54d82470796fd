/*
 * Shows a paged list fetched from the server, with pull-to-refresh and load-more gestures. The
 * page field is shared state: onRefresh resets it to 1 and onLoadMore increments it, then both
 * call loadData. loadData passes the response to finishTask, which either replaces or appends rows
 * in datas and updates the refresh layout's load-more state. The adapter reads from datas, so
 * changes appear only after the adapter is set or notified.
 */
package com.torneza.ky.module.fragment;

import android.graphics.Color;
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
import com.torneza.ky.adapter.dmk.ForTheBrokeragetAdapter;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.dmk.ForTheBokerageBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 为了佣金
 */

public class ForTheBrokerageFragment extends RxLazyFragment implements OnLoadMoreListener, OnRefreshListener,
        AbsRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    RelativeLayout tvNoData;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    Unbinder unbinder, unbinder1, unbinder2;
    private ForTheBrokeragetAdapter mAdapter;
    /**
     * A 1-based page number that is sent with each request and decides whether finishTask replaces
     * or appends rows.
     */
    private int page = 1;
    private ForTheBokerageBean.DataBeanX data;
    /**
     * This same list is given to the adapter, so it is changed in place and never reassigned.
     */
    private List<ForTheBokerageBean.DataBeanX.DataBean> datas = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recieve_redpacket2;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The adapter is created before the first request, so finishTask can use mAdapter.
        initRecyclerView();
        loadData();
        // Load more stays off while the rows do not fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        RetrofitHelper.getDmkAPI()
                .getForTheBrokerageData(SharePreferenceUtil.getStringSP("userToken",""), "", "", page)
                .compose(bindToLifecycle())
                .map(ForTheBokerageBean::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    this.data = data;
                    finishTask();
                }, e -> {
                    LogUtil.all(e.getMessage());
                    // Reverts the page increment so the next load more asks for the same page
                    // again; for example, if page 3 fails the field goes back to 2, and the next
                    // load more requests 3 again. Both finish calls stop whichever indicator is
                    // spinning.
                    if (page > 1) page--;
                    srf.finishRefresh();
                    srf.finishLoadMore();
                });
    }

    @Override
    protected void finishTask() {
        if (page == 1) {
            // Clears any earlier no-more-data state so load more works again after a refresh.
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
            if (!data.getData().isEmpty()) {
                datas.addAll(data.getData());
                // The adapter is attached only when the first page has rows; with none, the
                // empty-state view is shown instead.
                recycleView.setAdapter(mAdapter);
                recycleView.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            } else {
                recycleView.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // For later pages, new rows are appended and the adapter is told to redraw.
            datas.addAll(data.getData());
            mAdapter.notifyDataSetChanged();
        }
        // A page with 20 or more rows may have a successor; for example, 20 rows keep load more
        // enabled, while 7 rows mark the end of the list.
        if (data.getData() != null && data.getData().size() != 0 && data.getData().size() >= 20) {
            srf.finishLoadMore();
        } else {
            srf.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleView.addItemDecoration(new SpaceItemDecoration(2, Color.parseColor("#f6f6f6")));
        mAdapter = new ForTheBrokeragetAdapter(recycleView, datas);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request; the error handler in loadData reverts it.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes finishTask clear and replace the list.
        page = 1;
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps this unbinder so onDestroyView can release the bindings made on the returned view.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has torn down the view.
        unbinder2.unbind();
    }
}
