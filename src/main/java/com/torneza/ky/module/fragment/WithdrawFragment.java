/*
 * Shows the user's withdrawal total and a paged list of withdrawal records with pull-to-refresh
 * and load-more. loadData2 requests one page, numbered by page2, with the stored user token; the
 * result arrives on the main thread and finishTask2 either replaces or extends datas2. Refresh
 * resets page2 to 1 and load-more increments it, while a failed request undoes the increment.
 * Load-more ends once a page returns fewer than 20 records.
 */
package com.torneza.ky.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.SendRedPacketRecordAdapter;
import com.torneza.ky.adapter.duomi.WithDrawalRecordAdapter;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.SendRedPacketRecordBean;
import com.torneza.ky.entity.WithdrawalRecordBean;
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
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WithdrawFragment extends RxLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    Unbinder unbinder1;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_no_data)
    RelativeLayout tvNoData;
    Unbinder unbinder;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private int page = 1;
    private int type = 1;
    private int p = 0;
    private int page2 = 1;
    private SendRedPacketRecordAdapter mAdapter;
    private List<SendRedPacketRecordBean.DataBeanX.DataBean.GRedPacketsOrderModelsBean> datas = new ArrayList<>();
    private SendRedPacketRecordBean.DataBeanX.DataBean data;
    //提现
    private WithDrawalRecordAdapter mAdapter2;
    private List<WithdrawalRecordBean.DataBeanX.DataBean.GUserWithdrawalsModelsBean> datas2 = new ArrayList<>();
    private WithdrawalRecordBean.DataBeanX.DataBean data2;

    @Override
    public void finishCreateView(Bundle state) {
        // The request is started before the adapter exists. This is safe because the result is
        // posted to the main thread and cannot run until this method has returned and
        // initRecyclerView2 has created mAdapter2.
        loadData2();
        initRecyclerView2();
        // Stops load-more from firing on its own when the records do not fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    public void finishTask() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragent_withdraw_record;
    }

    public void loadData2() {
        RetrofitHelper.getWithdrawalRecordAPI()
                .getWithdrawalRecord(SharePreferenceUtil.getStringSP("userToken", ""), "", "", page2)
                .compose(this.<WithdrawalRecordBean>bindToLifecycle())
                .map(new Func1<WithdrawalRecordBean, WithdrawalRecordBean.DataBeanX.DataBean>() {
                    @Override
                    public WithdrawalRecordBean.DataBeanX.DataBean call(WithdrawalRecordBean withdrawalRecordBean) {
                        return withdrawalRecordBean.getData().getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WithdrawalRecordBean.DataBeanX.DataBean>() {
                    @Override
                    public void call(WithdrawalRecordBean.DataBeanX.DataBean data2) {
                        WithdrawFragment.this.data2 = data2;
                        finishTask2();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.all(throwable.getMessage());
                        // A failed load-more moves page2 back, so the next attempt repeats the
                        // same page. Both spinners are then stopped.
                        if (page2 > 1) page2--;
                        srf.finishRefresh();
                        srf.finishLoadMore();
                    }
                });
    }

    public void initRecyclerView2() {
        // Nested scrolling is turned off so this list does not scroll on its own inside the
        // surrounding refresh layout.
        recycleView2.setHasFixedSize(true);
        recycleView2.setNestedScrollingEnabled(false);
        recycleView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given datas2 itself, which is later cleared and filled in place and never
        // replaced, so notifyDataSetChanged reflects appended records.
        mAdapter2 = new WithDrawalRecordAdapter(recycleView2, datas2, type);
    }

    private void finishTask2() {
        // Reads the response before any null check, so a null data2 throws here.
        tvMoney.setText(data2.getMoney() + "");
        if (page2 == 1) {
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas2.clear();
            // On page 1 the list is replaced. An empty result hides the list and shows the no-data
            // view instead.
            if (!data2.getGUserWithdrawalsModels().isEmpty()) {
                llData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                datas2.addAll(data2.getGUserWithdrawalsModels());
                recycleView2.setAdapter(mAdapter2);
            } else {
                llData.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            datas2.addAll(data2.getGUserWithdrawalsModels());
            mAdapter2.notifyDataSetChanged();
        }
        // A short page means the server has nothing more. Example: 20 records leave load-more
        // enabled for the next page, while 7 records mark the list as having no more data.
        if (data2 == null || data2.getGUserWithdrawalsModels().size() == 0 || data2.getGUserWithdrawalsModels().size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts from the first page. finishTask2 then clears the list and resets the
        // no-more-data state.
        page2 = 1;
        loadData2();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Moves to the next page before requesting it. If the request fails, the error handler
        // moves page2 back.
        page2++;
        loadData2();
    }
}
