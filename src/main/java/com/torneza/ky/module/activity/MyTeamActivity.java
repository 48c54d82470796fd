/*
 * Lists the user's team page by page in a SmartRefreshLayout, optionally filtered by the phone
 * text. Pull-to-refresh and search reset page to 1, load-more increments it, and all three call
 * loadData, which stores the page's rows in data and calls finishTask. finishTask replaces datas
 * on page 1, appends to it on later pages, and tells the refresh layout whether more pages remain.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.adapter.dmk.TeamAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.dmk.MyTeamBean;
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
 * 我的团队: the users the user invited, paged; the search sends the phone number typed (empty: everyone).
 */
public class MyTeamActivity extends RxBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_no_data)
    RelativeLayout tvNoData;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Page number sent with the next request; 1 means a fresh list.
     */
    private int page = 1;
    /**
     * Rows of the latest response only.
     */
    private List<MyTeamBean.DataBeanX.DataBean> data;
    /**
     * All rows shown so far; the adapter is built on this list.
     */
    private List<MyTeamBean.DataBeanX.DataBean> datas = new ArrayList<>();
    private TeamAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initRecyclerView();
        loadData();
        // Load-more stays off while the list does not fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached only when page 1 returns rows, so an empty first page never
        // shows it.
        mAdapter = new TeamAdapter(recycleView, datas);
    }

    @Override
    public void loadData() {
        // The phone text is read on every request, load-more included, so editing it without
        // searching changes the filter for later pages.
        RetrofitHelper.getDmkAPI()
                .getMyTeam(SharePreferenceUtil.getStringSP("userToken", ""), "", "", page, edtPhone.getText().toString())
                .compose(bindToLifecycle())
                .map(x -> x.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    this.data = x.getData();
                    finishTask();
                }, e -> LogUtil.all(e.getMessage()));
    }

    @Override
    public void finishTask() {
        // Page 1 clears datas first, so refresh and search replace the list instead of adding to
        // it.
        if (page == 1) {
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
        // A page with fewer than 20 rows ends loading: page 1 with 7 rows shows no-more-data,
        // while page 1 with 20 allows a load-more for page 2.
        if (data.size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request, so loadData asks for the next page.
        page++;
        loadData();
    }

    @OnClick({R.id.back_btn, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_search:
                page = 1;
                loadData();
                break;
        }
    }
}
