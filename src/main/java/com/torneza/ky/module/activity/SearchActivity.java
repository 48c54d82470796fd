/*
 * Searches goods by keyword. A tap on search first checks that the box is not blank. loadData then
 * signs a goods search request, and the result replaces the grid's contents with up to 20 items
 * from page 1. The list given to RecommendAdapter is changed in place, so the adapter sees each
 * new result set.
 */
package com.torneza.ky.module.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.RecommendAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.dmk.GoodsList;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SignUtils;
import com.torneza.ky.utils.ToastUtils;
import com.torneza.ky.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索商品
 */
public class SearchActivity extends RxBaseActivity {
    /**
     * Sent as the client_id argument and also included in the signed string, so both uses must
     * change together.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    /**
     * Passed only to SignUtils and never sent as a request argument.
     */
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter. Each search clears and refills it instead of replacing it.
     */
    private List<GoodsList.GoodsSearchResponseBean.GoodsListBean> datas = new ArrayList<>();
    private RecommendAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A two-column grid with a spacing of 26, drawn in the given light gray.
        recyclerView.addItemDecoration(new SpaceItemDecoration(26, Color.parseColor("#fff5f5f5")));
        mAdapter = new RecommendAdapter(recyclerView, datas);
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.back_btn, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_search:
                // Trimming means a query made only of spaces counts as empty, and no request is
                // sent for it.
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                loadData();
                break;
        }
    }

    @Override
    public void loadData() {
        // Reads and trims the box again, so the keyword is the same text that passed the blank
        // check.
        String keyword = edtSearch.getText().toString().trim();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed string lists the same values passed to getSearchGoodsList: data type JSON,
        // this timestamp, client id, keyword, sort 0, with_coupon true, page size 20 and page 1.
        // Changing any argument below without changing it here makes the two disagree.
        String sign = SignUtils.pddIntput(CLIENT_SECRET, "type=pdd.ddk.goods.search&data_type=JSON&timestamp=" + timestamp + "&client_id=" + CLIENT_ID
                + "&keyword=" + keyword + "&sort_type=0&with_coupon=true&page_size=20&page=1");
        // bindToLifecycle ends the request along with the activity. Any failure, including a
        // response with no goods_search_response, reaches the error branch, shows 服务器异常 and leaves
        // the previous results in place.
        RetrofitHelper.getPddAPI()
                .getSearchGoodsList("JSON", timestamp, CLIENT_ID, sign, keyword, 0, true, 20, 1)
                .compose(this.<GoodsList>bindToLifecycle())
                .map(x -> x.getGoods_search_response().getGoods_list())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Only page 1 is ever requested, so each search replaces the list rather than
                    // adding to it.
                    datas.clear();
                    datas.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }, e -> ToastUtils.showToast("服务器异常"));
    }
}
