/*
 * Shows a two-column grid of goods for one category id, fetched page by page through a signed
 * search request and re-sorted by four header tabs. newInstance stores the category in the
 * arguments, and getGoodsData reads it back on every request, so the fragment must be built
 * through newInstance. The first view, a tab click, pull to refresh and load more all set the page
 * and sort fields and then call getGoodsData. Its result lands in recommendData, and finishTask
 * merges it into datas, the list the adapter draws from, replacing the contents on page 1 and
 * appending on later pages.
 */
package com.torneza.ky.module.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.RecommendAdapter;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.dmk.GoodsList;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SignUtils;
import com.torneza.ky.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCatsListFragment extends RxLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.img_up)
    ImageView imgUp;
    @BindView(R.id.ll_sort_way)
    LinearLayout llSortWay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_brokerage)
    TextView tvBrokerage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;

    Unbinder unbinder;
    Unbinder unbinder1;
    Unbinder unbinder2;
    Unbinder unbinder3;
    private RecommendAdapter mAdapter;
    private List<GoodsList.GoodsSearchResponseBean.GoodsListBean> recommendData;
    private static final String TAG = "GoodsCatsListFragment";
    /**
     * Direction of the next price request: true sends sort type 3 and false sends 4, and each
     * price tap flips it.
     */
    private boolean isUp = true;
    /**
     * Page number of the next request, starting at 1; onLoadMore raises it before fetching and a
     * failed fetch lowers it back.
     */
    private int page = 1;
    private int catId;
    /**
     * The sort type is reused by refresh and load more, so paging keeps the order the user last
     * chose.
     */
    private int sortType = 0;
    /**
     * Handed to the adapter once; later pages change this list in place rather than building a new
     * one.
     */
    private List<GoodsList.GoodsSearchResponseBean.GoodsListBean> datas = new ArrayList<>();

    @Override
    public void finishCreateView(Bundle state) {
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        initRecyclerView();
        // The first load uses page 1 and sort type 0, matching the fields' initial values.
        getGoodsData(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_cats_list;
    }

    public static GoodsCatsListFragment newInstance(int catId) {
        GoodsCatsListFragment goodsCatsListFragment = new GoodsCatsListFragment();
        Bundle args = new Bundle();
        args.putInt("cat_id", catId);
        goodsCatsListFragment.setArguments(args);
        return goodsCatsListFragment;
    }

    @OnClick({R.id.tv_synthesize, R.id.tv_brokerage, R.id.tv_sales, R.id.rl_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_synthesize:
                tvSynthesize.setTextColor(Color.parseColor("#ff111111"));
                tvBrokerage.setTextColor(Color.parseColor("#ff999999"));
                tvSales.setTextColor(Color.parseColor("#ff999999"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                imgUp.setBackgroundResource(R.drawable.icon_choose_normal);
                page = 1;
                sortType = 0;
                getGoodsData(sortType);
                break;
            case R.id.tv_brokerage:
                tvSynthesize.setTextColor(Color.parseColor("#ff999999"));
                tvBrokerage.setTextColor(Color.parseColor("#ff111111"));
                tvSales.setTextColor(Color.parseColor("#ff999999"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                imgUp.setBackgroundResource(R.drawable.icon_choose_normal);
                page = 1;
                sortType = 2;
                getGoodsData(sortType);
                break;
            case R.id.tv_sales:
                tvSynthesize.setTextColor(Color.parseColor("#ff999999"));
                tvBrokerage.setTextColor(Color.parseColor("#ff999999"));
                tvSales.setTextColor(Color.parseColor("#ff111111"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                imgUp.setBackgroundResource(R.drawable.icon_choose_normal);
                page = 1;
                sortType = 6;
                getGoodsData(sortType);
                break;
            case R.id.rl_price:
                tvSynthesize.setTextColor(Color.parseColor("#ff999999"));
                tvBrokerage.setTextColor(Color.parseColor("#ff999999"));
                tvSales.setTextColor(Color.parseColor("#ff999999"));
                tvPrice.setTextColor(Color.parseColor("#ff111111"));
                page = 1;
                // Price alternates: from the initial state the first tap sends 3 with the up icon,
                // the second sends 4 with the down icon, and the third sends 3 again. Moving to
                // another tab leaves isUp as it was.
                if (isUp) {
                    imgUp.setBackgroundResource(R.drawable.icon_choose_up);
                    sortType = 3;
                    getGoodsData(sortType);
                    isUp = false;
                } else {
                    imgUp.setBackgroundResource(R.drawable.icon_choose_bottom);
                    sortType = 4;
                    getGoodsData(sortType);
                    isUp = true;
                }
                break;
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(26, Color.parseColor("#fff5f5f5")));
        mAdapter = new RecommendAdapter(recyclerView, datas);
        recyclerView.setAdapter(mAdapter);
    }

    private void getGoodsData(int sortType) {
        // Needs the arguments set by newInstance; without them getArguments returns null here.
        catId = getArguments().getInt("cat_id");
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed string carries the same timestamp, category, sort type, page size 20 and page
        // that go into getGoodsList below, so the two calls must be changed together.
        String sign = SignUtils.pddIntput(
                "YOUR_CLIENT_SECRET",
                "type=pdd.ddk.goods.search&data_type=JSON&timestamp=" + timestamp +
                        "&client_id=" + "YOUR_CLIENT_ID" +
                        "&cat_id=" + catId + "&sort_type=" + sortType +
                        "&with_coupon=true" +
                        "&page_size=20&page=" + page
        );
        // The request is tied to the fragment's lifecycle through bindToLifecycle and runs on the
        // IO scheduler. It delivers on the main thread because finishTask touches views.
        RetrofitHelper.getPddAPI()
                .getGoodsList("JSON", timestamp, "YOUR_CLIENT_ID", sign, catId, sortType, true, 20, page)
                .compose(bindToLifecycle())
                .map(goodsList -> goodsList.getGoods_search_response())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodsSearchResponseBean -> {
                    recommendData = goodsSearchResponseBean.getGoods_list(); // 商品列表
                    finishTask();
                }, throwable -> {
                    // Undoes the increment from onLoadMore so the next pull asks for the same page
                    // again; page 1 is never lowered. Both finish calls stop whichever indicator
                    // was running.
                    if (page > 1) page--;
                    srf.finishRefresh();
                    srf.finishLoadMore();
                });
    }

    @Override
    protected void finishTask() {
        super.finishTask();
        // Page 1 replaces the list. No-more-data is cleared so loading can resume after an earlier
        // end, and the adapter is set again so the grid rebinds from the new contents.
        if (page == 1) {
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
            if (recommendData != null) {
                datas.addAll(recommendData);
            }
            recyclerView.setAdapter(mAdapter);
        } else if (recommendData != null) {
            datas.addAll(recommendData);
            mAdapter.notifyDataSetChanged();
        }

        // A full page means more may follow: 20 items keeps load more enabled, while 13 items, an
        // empty list or null marks the end.
        if (recommendData != null && recommendData.size() != 0 && recommendData.size() >= 20) {
            srf.finishLoadMore();
        } else {
            srf.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getGoodsData(sortType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so getGoodsData asks for the next page; the error handler
        // lowers it again if that request fails.
        page++;
        getGoodsData(sortType);
    }
}
