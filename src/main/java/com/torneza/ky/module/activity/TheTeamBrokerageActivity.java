/*
 * Shows a paged list of team records fetched with the stored user token, inside a
 * SmartRefreshLayout. Refresh resets the page to 1 and load-more advances it, and both paths go
 * through loadData. loadData unwraps the response on the main thread into the data field and calls
 * finishTask. finishTask replaces or appends rows in datas, which the adapter reads, and on page 1
 * chooses between the list and a no-data view. The activity also registers itself as the adapter's
 * item-click listener.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.adapter.dmk.TeamBrokeragetAdapter;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.dmk.TeamYongJinBean;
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

public class TheTeamBrokerageActivity extends RxBaseActivity implements OnRefreshListener, OnLoadMoreListener, AbsRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    RelativeLayout tvNoData;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Page sent with each request, starting at 1; a failed load steps it back so the same page is
     * requested again.
     */
    private int page = 1;
    private List<TeamYongJinBean.DataBeanX.DataBean> data;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place.
     */
    private List<TeamYongJinBean.DataBeanX.DataBean> datas = new ArrayList<>();
    private TeamBrokeragetAdapter mAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        initRecyclerView();
        loadData();
        // Stops load-more from triggering while the first page does not fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        RetrofitHelper
                .getDmkAPI()
                .getTeamBrokerageData(SharePreferenceUtil.getStringSP("userToken", ""), "", "", page)
                .compose(bindToLifecycle())
                .map(x -> x.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    this.data = x.getData();
                    finishTask();
                }, e -> {
                    LogUtil.all(e.getMessage());
                    // If page 2 fails, page returns to 1, so the next load-more asks for 2 again;
                    // both indicators are stopped.
                    if (page > 1) page--;
                    srf.finishRefresh();
                    srf.finishLoadMore();
                });
    }

    @Override
    public void finishTask() {
        // Only page 1 decides the empty state: when it has no rows, the list is hidden and the
        // no-data view is shown. Later pages only append rows.
        if (page == 1) {
            // Re-enables load-more after an earlier final page had disabled it.
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
            if (!data.isEmpty()) {
                datas.addAll(data);
                recycleView.setAdapter(mAdapter);
                recycleView.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            } else {
                recycleView.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            datas.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        // A page of fewer than 20 rows is treated as the last one. With 20 rows, load-more stays
        // on; with 12 rows, the no-more-data footer is shown.
        if (data == null || data.size() == 0 || data.size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    public void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TeamBrokeragetAdapter(recycleView, datas);
        // Item clicks are routed to onItemClick, which currently takes no action.
        mAdapter.setOnItemClickListener(this);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_brokerage;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the @OnClick back handler once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
