/*
 * Shows a search bar above a row of swipeable product-category tabs. finishCreateView starts
 * getGoodsCats, which loads the user's categories in the background and hands the list to
 * initViewPager on the main thread. initViewPager builds one page per category behind a fixed
 * first page and attaches the pager to the tab strip. Until that request succeeds, the pager has
 * no adapter, and on failure it never gets one.
 */
package com.torneza.ky.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.adapter.pager.GoodsCatsPagerAdapter;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.dmk.GoodsCatsBean;
import com.torneza.ky.entity.dmk.InviteHeHuoDataBean;
import com.torneza.ky.module.activity.SearchActivity;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtils;
import com.torneza.ky.widget.NoAnimationViewPager;
import com.torneza.ky.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DmkFragment extends RxLazyFragment {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    private InviteHeHuoDataBean.DataBeanX.DataBean data;
    private InviteHeHuoDataBean.DataBeanX.DataBean bannerData;
    /**
     * Category list from the last successful request; initViewPager reads it and must not run
     * before it is assigned.
     */
    private List<GoodsCatsBean.DataBeanX.DataBean> goodsCatsData;
    private ArrayList<Fragment> mFragments;
    private ArrayList<Integer> catIdList;
    private ArrayList mTitles;

    public DmkFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dmk;
    }

    @Override
    public void finishCreateView(Bundle state) {
        getGoodsCats();
    }

    private void getGoodsCats() {
        // Sends the token saved in shared preferences under "userToken", or an empty string if
        // none is saved.
        Observable<GoodsCatsBean> observable =
            RetrofitHelper.getDmkAPI().getCustomGoodsCats(SharePreferenceUtil.getStringSP("userToken",""),
                "","");
        // Does the network work on the io scheduler and delivers the result on the main thread,
        // because initViewPager touches views; the lifecycle binding ties the subscription to this
        // fragment.
        observable.compose(bindToLifecycle())
                .map(GoodsCatsBean::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    this.goodsCatsData = data.getData();
                    initViewPager();
                }, e -> {
                    // A failed request only shows a toast, so no tabs are built and nothing
                    // retries automatically.
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                });
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        mFragments = new ArrayList<>();
        catIdList = new ArrayList<>();
        mFragments.clear();
        catIdList.clear();
        // The recommend page always sits at index 0, so category i from the response ends up at
        // pager position i + 1.
        mFragments.add(new RecommendFragment(-11));
        mTitles = new ArrayList<>();
        mTitles.add("推荐");
        // Titles and fragments are added in the same order, keeping both lists the same length;
        // for example, 3 categories give 4 pages and 4 titles.
        for (int i = 0; i < goodsCatsData.size(); i++) {
            GoodsCatsListFragment fragment = GoodsCatsListFragment.newInstance(goodsCatsData.get(i).getCat_id());
            mTitles.add(goodsCatsData.get(i).getCat_name());
            mFragments.add(fragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.back_btn, R.id.edt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                break;
            // Tapping the search field opens SearchActivity instead of accepting typed input here.
            case R.id.edt_search:
                startActivity(new Intent(getContext(),SearchActivity.class));
                break;
        }
    }
}
