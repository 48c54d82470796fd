/*
 * Shows a two-column grid of goods for one category beneath an image banner, with sort tabs,
 * pull-to-refresh and load-more paging. finishCreateView starts two independent requests. The
 * banner request fills bannerData and then builds the banner. The goods request signs its query
 * and stores the returned page in recommendData, and finishTask then merges that page into datas,
 * the list the adapter shows. The fields page and sortType are shared by the sort tabs, refresh
 * and load-more, and each of these sets page before calling getGoodsData. Banner taps either open
 * a browser screen or download and install a file.
 */
package com.torneza.ky.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.RecommendAdapter;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.dmk.BannerBean;
import com.torneza.ky.entity.dmk.GoodsList;
import com.torneza.ky.module.activity.BrowserActivity;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.SignUtils;
import com.torneza.ky.utils.ToastUtils;
import com.torneza.ky.widget.SpaceItemDecoration;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.vondear.rxtools.RxAppTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐商品列表
 */
@SuppressLint("ValidFragment")
public class RecommendFragment extends RxLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Client id sent with each goods request and also placed in the query string that is signed.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    /**
     * Key handed to SignUtils.pddIntput to sign the query; it is not passed to getGoodsList
     * itself.
     */
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_brokerage)
    TextView tvBrokerage;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_up)
    ImageView imgUp;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_sort_way)
    LinearLayout llSortWay;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Holds only the most recent page returned by the goods request; finishTask copies it into
     * datas and tolerates it being null.
     */
    private List<GoodsList.GoodsSearchResponseBean.GoodsListBean> recommendData = new ArrayList<>();
    /**
     * Direction the next price tap selects: true gives ascending (3), false gives descending (4);
     * it flips on each price tap.
     */
    private boolean isUp = true;
    /**
     * 1-based page sent with each goods request; refresh and sort taps reset it to 1, load-more
     * increments it, and a failed request beyond page 1 steps it back.
     */
    private int page = 1;
    private int sortType = 0;//默认排序
    /**
     * The same list instance the adapter holds; finishTask clears it for page 1 and appends to it
     * for later pages rather than replacing it.
     */
    private List<GoodsList.GoodsSearchResponseBean.GoodsListBean> datas = new ArrayList<>();
    private RecommendAdapter mAdapter;

    /**
     * Category id sent as cat_id, both in the signed string and as a request argument.
     */
    private final int catId;

    @SuppressLint("ValidFragment")
    public RecommendFragment(int catId) {
        this.catId = catId;
    }

    /**
     * Used when the fragment is created without a category; passes -11 as catId.
     */
    public RecommendFragment() {
        this(-11);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // With load-more disabled for short content, a first page that does not fill the screen
        // cannot trigger onLoadMore.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the refresh layout's own
                // dragging still runs.
                return false;
            }
        });

        //开始加载数据
        getBinnerData();
        initDefault();
    }

    /**
     * Creates the grid and adapter before the first request, so finishTask has an mAdapter to
     * attach when page 1 arrives; the first request uses sort 0.
     */
    private void initDefault() {
        initRecyclerView();
        getGoodsData(0);
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // Collects one image URL per banner entry in bannerData order, so a tapped position
        // indexes the same entry in bannerData.
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < bannerData.size(); i++) {
            imgs.add(bannerData.get(i).getImageurl());
        }

        xbanner.setData(imgs, null);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions().centerCrop();
                // Each slide's model is a URL string collected above; Glide centre-crops it into
                // the slide's ImageView.
                Glide.with(getContext()).load(model.toString()).apply(options).into((ImageView) view);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, final int position) {
                // Filetype 1 opens the file URL in BrowserActivity under the extra key "url"; 2
                // shows a toast and downloads the file; any other value does nothing.
                if (bannerData.get(position).getFiletype() == 1) {//普通链接
                    startActivity(new Intent(getContext(), BrowserActivity.class).putExtra("url", bannerData.get(position).getFileurl()));
                } else if (bannerData.get(position).getFiletype() == 2) {//apk下载
                    ToastUtils.showToast("开始下载");
                    dowload(bannerData.get(position).getFileurl());
                }
            }
        });
    }

    /**
     * Banner entries from the last successful banner request; initBanner reads it both to build
     * the slides and on every tap.
     */
    private List<BannerBean.DataBeanX.DataBean> bannerData;

    /**
     * 获取轮播图数据
     */
    private void getBinnerData() {
        // Uses the stored user token, or an empty string when none is saved.
        String token = SharePreferenceUtil.getStringSP("userToken", "");
        // bindToLifecycle ties the subscription to the fragment's lifecycle; the request runs on
        // the io scheduler and results arrive on the main thread, where views may be touched.
        RetrofitHelper.getDmkAPI()
                .getBannerData(token, "", "", 1)
                .compose(bindToLifecycle())
                .map(bannerBean -> bannerBean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        dataBeanX -> {
                            bannerData = dataBeanX.getData();
                            initBanner();
                        },
                        e -> {
                            // Failure only logs; the banner keeps whatever it showed before.
                            LogUtil.all(e.getMessage());
                            Log.d("test", "getBinnerData: ---" + e.getMessage());
                        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs from onResume until onStop.
        xbanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    /**
     * Requests one page of 20 goods with coupons for catId, sorted by the given code, at the
     * current page.
     */
    private void getGoodsData(int sort) {
        // The one timestamp goes into both the signed string and the request, so the signature
        // covers the value actually sent.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Its parameters mirror the getGoodsList arguments below; with page 2 and sort 6 it ends
        // "&sort_type=6&with_coupon=true&page_size=20&page=2". Changing a request argument without
        // changing this string makes the signature cover different values.
        String str = "type=pdd.ddk.goods.search&data_type=JSON&timestamp=" + timestamp + "&client_id=" + CLIENT_ID + "&cat_id=" + catId + "&sort_type=" + sort + "&with_coupon=" + true + "&page_size=" + 20 + "&page=" + page;
        String sign = SignUtils.pddIntput(CLIENT_SECRET, str);
        RetrofitHelper.getPddAPI()
                .getGoodsList("JSON", timestamp, CLIENT_ID, sign, catId, sort, true, 20, page)
                .compose(bindToLifecycle())
                .map(goodsList -> goodsList.getGoods_search_response())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodsSearchResponseBean -> {
                            // Keeps only the latest page; finishTask decides whether it replaces
                            // or extends the shown list.
                            recommendData = goodsSearchResponseBean.getGoods_list();
                            finishTask();
                        },
                        e -> {
                            ToastUtils.showToast("服务器异常");
                            // Undoes the increment from onLoadMore: a failure on page 3 sets page
                            // back to 2, so the next load-more asks for 3 again.
                            if (page > 1) page--;
                            // Both indicators are stopped because the failed request may have come
                            // from either a refresh or a load-more.
                            srf.finishRefresh();
                            srf.finishLoadMore();
                        });
    }


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Two columns, with SpaceItemDecoration adding spacing 26 in the given colour.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(26, Color.parseColor("#fff5f5f5")));
        // The adapter is given datas itself, so changes to datas are what it displays; it is
        // attached to recyclerView only in finishTask for page 1.
        mAdapter = new RecommendAdapter(recyclerView, datas);
    }

    /**
     * Each tab highlights its own label, greys the others, sets sortType and restarts from page 1.
     * The codes are 0, 2 and 6, and the price tab alternates between 3 and 4.
     */
    @OnClick({R.id.tv_synthesize, R.id.tv_brokerage, R.id.tv_sales, R.id.rl_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_synthesize:
                tvSynthesize.setTextColor(Color.parseColor("#ff111111"));
                tvBrokerage.setTextColor(Color.parseColor("#ff999999"));
                tvSales.setTextColor(Color.parseColor("#ff999999"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                // The non-price tabs reset the arrow icon to its neutral image.
                imgUp.setBackgroundResource(R.drawable.icon_choose_normal);
                sortType = 0;//综合排序
                page = 1;
                getGoodsData(sortType);
                break;
            case R.id.tv_brokerage:
                tvSynthesize.setTextColor(Color.parseColor("#ff999999"));
                tvBrokerage.setTextColor(Color.parseColor("#ff111111"));
                tvSales.setTextColor(Color.parseColor("#ff999999"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                imgUp.setBackgroundResource(R.drawable.icon_choose_normal);
                sortType = 2;//佣金比例排序
                page = 1;
                getGoodsData(sortType);
                break;
            case R.id.tv_sales:
                tvSynthesize.setTextColor(Color.parseColor("#ff999999"));
                tvBrokerage.setTextColor(Color.parseColor("#ff999999"));
                tvSales.setTextColor(Color.parseColor("#ff111111"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                imgUp.setBackgroundResource(R.drawable.icon_choose_normal);
                sortType = 6;//销量排序
                page = 1;
                getGoodsData(sortType);
                break;
            case R.id.rl_price:
                tvSynthesize.setTextColor(Color.parseColor("#ff999999"));
                tvBrokerage.setTextColor(Color.parseColor("#ff999999"));
                tvSales.setTextColor(Color.parseColor("#ff999999"));
                tvPrice.setTextColor(Color.parseColor("#ff111111"));
                page = 1;
                // isUp flips after the request starts, so the first price tap sorts by 3 and the
                // next by 4. Leaving for another tab does not reset it, so returning continues the
                // alternation.
                if (isUp) {//升序
                    imgUp.setBackgroundResource(R.drawable.icon_choose_up);
                    sortType = 3;//价格升序
                    getGoodsData(sortType);
                    isUp = false;
                } else {//降序
                    imgUp.setBackgroundResource(R.drawable.icon_choose_bottom);
                    sortType = 4;//价格降序
                    getGoodsData(sortType);
                    isUp = true;
                }
                break;
        }
    }

    @Override
    protected void finishTask() {
        super.finishTask();

        // Page 1 replaces the list. It re-enables load-more that an earlier short page may have
        // disabled, ends the refresh, clears datas and re-attaches mAdapter so the grid redraws.
        // Later pages append and notify.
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

        // A page shorter than the 20 requested is taken as the last one. For example, 13 items end
        // loading with no more data, while exactly 20 leave load-more on. A null or empty page
        // also ends it.
        if (recommendData == null || recommendData.size() == 0 || recommendData.size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts over from page 1 with the current sort.
        page = 1;
        getGoodsData(sortType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request; if the request fails, getGoodsData steps it back.
        page++;
        getGoodsData(sortType);
    }

    /**
     * Saves the file in the app's external files directory, named by the current time in
     * milliseconds plus ".apk", then asks RxAppTool to install it.
     */
    private void dowload(String url) {
        HttpUtils httpUtils = new HttpUtils();
        // 下载文件的地址
        String path = url;
        // 下载的文件保存位置
        File file = new File(getContext().getExternalFilesDir(null), System.currentTimeMillis() + ".apk");
        // 取得文件的绝对路径
        String target = file.getAbsolutePath();
        // 调用xUtils的下载文件管理器进行下载
        httpUtils.download(path, target, true, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // responseInfo.result is the downloaded file at the target path.
                RxAppTool.installApp(getContext(), responseInfo.result);
            }

            // Download progress is not shown; this override only defers to the base class.
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // total：文件总大小，current：已下载大小，isUploading：是否为上传
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onFailure(HttpException e, String s) {//失败
                // A failure only shows a toast; nothing is retried.
                ToastUtils.showToast("网络连接失败，请检查网络再试");
            }
        });
    }
}
