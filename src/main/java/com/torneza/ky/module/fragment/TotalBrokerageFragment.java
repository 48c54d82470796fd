/*
 * Shows the user's total brokerage amount and an expandable list of grouped brokerage entries
 * fetched from the network. finishCreateView builds the RecyclerView and its ExpandableAdapter,
 * then calls loadData, which requests the data with the stored user token off the main thread and
 * hands the result back on the main thread. On success the response is kept in the data field;
 * initData turns it into parent and child DataBean rows for the adapter, and finishTask updates
 * the amount, the empty-state views and the refresh widget. Pull-to-refresh sets page back to 1
 * and load-more increments it. A failed request undoes the increment and stops both refresh
 * spinners.
 */
package com.torneza.ky.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torneza.ky.R;
import com.torneza.ky.adapter.dmk.TotalBrokeragetAdapter;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.dmk.TotalBrokerageBean;
import com.torneza.ky.module.activity.TheTeamBrokerageActivity;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.widget.expandablerecyclerview.DataBean;
import com.torneza.ky.widget.expandablerecyclerview.TreeItemAnimator;
import com.torneza.ky.widget.expandablerecyclerview.adapter.ExpandableAdapter;
import com.torneza.ky.widget.expandablerecyclerview.adapter.ExpandableBaseAdapter;
import com.torneza.ky.widget.expandablerecyclerview.method.MeOnItemClickListener;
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

public class TotalBrokerageFragment extends RxLazyFragment implements OnLoadMoreListener, OnRefreshListener, AbsRecyclerViewAdapter.OnItemClickListener {
    private static final String TAG = "TotalBrokerageFragment";
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_no_data)
    RelativeLayout tvNoData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    Unbinder unbinder3;
    Unbinder unbinder1;
    Unbinder unbinder;
    Unbinder unbinder4;
    Unbinder unbinder2;
    /**
     * Only finishTask and the error handler read this: 1 means the result replaces what is shown,
     * anything higher means it is appended.
     */
    private int page = 1;
    private TotalBrokeragetAdapter mAdapter;
    /**
     * Raw group entries from the response; the rows the adapter actually displays are built
     * separately into list below.
     */
    private List<TotalBrokerageBean.DataBeanX.DataBean.DatalistBean> datas = new ArrayList<>();
    private TotalBrokerageBean.DataBeanX data;
    private ExpandableAdapter expandableAdapter;
    private List<DataBean> list = new ArrayList<>();

    @Override
    public void finishCreateView(Bundle state) {
        // The adapter must exist before any response is handled, because initData and finishTask
        // both call expandableAdapter.
        initRecyclerView();
        loadData();
        // Stops load-more from firing on its own when the rows do not fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // The token comes from shared preferences, and the other two arguments are sent as empty
        // strings. bindToLifecycle ties the subscription to the fragment's lifecycle, so a late
        // response is dropped rather than touching released views.
        RetrofitHelper.getDmkAPI()
                .getTotalBrokerageData(SharePreferenceUtil.getStringSP("userToken", ""), "", "")
                .compose(this.<TotalBrokerageBean>bindToLifecycle())
                .map(new Func1<TotalBrokerageBean, TotalBrokerageBean.DataBeanX>() {
                    @Override
                    public TotalBrokerageBean.DataBeanX call(TotalBrokerageBean totalBrokerageBean) {
                        return totalBrokerageBean.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TotalBrokerageBean.DataBeanX>() {
                    @Override
                    public void call(TotalBrokerageBean.DataBeanX data) {
                        // The field is set first because both initData and finishTask read it
                        // rather than taking a parameter.
                        TotalBrokerageFragment.this.data = data;
                        initData();
                        finishTask();
                        Log.d(TAG, "loadData: --s--");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.all(throwable.getMessage());
                        Log.d(TAG, "loadData: --f--");
                        // A failed load-more moves page back, so the next attempt asks for the
                        // same page again. For example, page 2 fails, page returns to 1 and the
                        // next swipe tries 2 again.
                        if (page > 1) page--;
                        srf.finishRefresh();
                        srf.finishLoadMore();
                    }
                });
    }

    @Override
    protected void finishTask() {
        // Assumes the response and its nested data object are both non-null; either being null
        // throws here.
        tvMoney.setText(data.getData().getCcount() + "");
        if (page == 1) {
            Log.d(TAG, "finishTask: ---page1");
            // Clears any earlier no-more-data state so that load-more can work again after a
            // refresh.
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
            if (!data.getData().getDatalist().isEmpty()) {
                datas.addAll(data.getData().getDatalist());
                // The adapter is set again, so the refreshed rows are drawn from scratch. An empty
                // result swaps the content area for the no-data view instead.
                recycleView.setAdapter(expandableAdapter);
                tvNoData.setVisibility(View.GONE);
                llData.setVisibility(View.VISIBLE);

            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
            }
        } else {
            datas.addAll(data.getData().getDatalist());
            expandableAdapter.notifyDataSetChanged();
        }
        // Runs after every successful load on either branch, so load-more stays disabled until the
        // next page-1 refresh resets it at the top of this method.
        srf.finishLoadMoreWithNoMoreData();

    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        TreeItemAnimator defaultItemAnimator = new TreeItemAnimator();
        //设置动画时间
        defaultItemAnimator.setMoveDuration(100);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(250);
        animator.setMoveDuration(120);
        // Only this DefaultItemAnimator is installed on the view, so its 120 ms move duration is
        // the one that takes effect.
        recycleView.setItemAnimator(animator);
        expandableAdapter = new ExpandableAdapter(getContext());
        expandableAdapter.setListener(new MeOnItemClickListener() {
            @Override
            public void onParentItemClick(View view, int position, DataBean dataBean, ExpandableBaseAdapter.ExpandableViewHolder holder) {
                boolean isExpandable = dataBean.getIsExpandable();
                //获取父节点位置
                int pos = recycleView.getChildAdapterPosition(view);
                //父布局是否展开
                boolean havaInsertChild = dataBean.isHavaInsertChild();
                // isExpandable drives the arrow icon and the open or closed state. havaInsertChild
                // records whether the children are currently in the adapter, so they are only
                // removed if present.
                if (isExpandable) {//父布局为已展开状态
                    holder.imgGuide.setBackgroundResource(R.drawable.icon_yj_down);
                    dataBean.setExpandable(false);
                    if (havaInsertChild) {//子布局为展开状态
                        //设置子布局展开状态：未展开
                        dataBean.setHavaInsertChild(false);
                        List<DataBean> listData = dataBean.getDataBeanList();
                        //删除子布局数据，更新子布局
                        expandableAdapter.removeDataByPosition(pos + 1, listData);
                    }
                } else {//父布局为收起状态
                    holder.imgGuide.setBackgroundResource(R.drawable.icon_yj_up);
                    // Children are inserted only when not already inserted, which keeps repeated
                    // taps from adding a second copy.
                    if (!havaInsertChild) {//子布局为收起状态
                        dataBean.setExpandable(true);
                        //设置子布局状态为展开状态
                        dataBean.setHavaInsertChild(true);
                        List<DataBean> listData = dataBean.getDataBeanList();
                        //向指定位置插入数据，pos+1为父布局下一个位置,listData为需要插入的子布局具体内容，更新子布局
                        expandableAdapter.insertDataByPosition(pos + 1, listData);
                    }
                }


            }

            @Override
            public void onChildItemClick(View view, int position, DataBean dataBean) {

            }


        });
        recycleView.setAdapter(expandableAdapter);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_total_brokerage;
    }


    @Override
    public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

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

    @OnClick(R.id.tv_team)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), TheTeamBrokerageActivity.class));
    }

    /**
     * Rebuilds list from the latest response. Each group becomes a collapsed parent row holding
     * its group time and account, with its own child list.
     */
    private void initData() {
        list.clear();
        for (int i = 0; i < data.getData().getDatalist().size(); i++) {
            //添加子布局数据
            List<DataBean> listChilds = new ArrayList<>();
            DataBean dataBean = new DataBean(data.getData().getDatalist().get(i).getGroupTime(),
                    data.getData().getDatalist().get(i).getGroupAccount(), false, true, false);
            //设置父布局数据的子布局信息
            dataBean.setDataBeanList(listChilds);
            list.add(dataBean);
            for (int j = 0; j < data.getData().getDatalist().get(i).getDateList().size(); j++) {
                //设置子布局数据
                DataBean listChild = new DataBean(data.getData().getDatalist().get(i).getDateList().get(j).getUserName(),
                        data.getData().getDatalist().get(i).getDateList().get(j).getPromotion_amount(),
                        data.getData().getDatalist().get(i).getDateList().get(j).getOrder_create_time(),
                        data.getData().getDatalist().get(i).getDateList().get(j).getUserImg(), false, false, false);
                listChild.setChildBean(new DataBean.ChildBean(data.getData().getDatalist().get(i).getDateList().get(j).getUserName(),
                        data.getData().getDatalist().get(i).getDateList().get(j).getPromotion_amount(),
                        data.getData().getDatalist().get(i).getDateList().get(j).getOrder_create_time(),
                        data.getData().getDatalist().get(i).getDateList().get(j).getUserImg()));
                listChilds.add(listChild);
            }
        }
        // Only the parent rows are passed in here. Child rows reach the adapter only when their
        // parent is expanded through insertDataByPosition.
        expandableAdapter.setRefreshData(list);
    }
}
