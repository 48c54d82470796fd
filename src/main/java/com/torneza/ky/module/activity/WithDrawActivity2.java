/*
 * Lets the user pick a payout account and a fixed withdrawal amount, then submits a withdrawal
 * request. On start, initViews reads the available balance from the launching intent and fetches
 * the user's accounts. The success callback stores them in accountData and only then builds the
 * list. Tapping an amount button checks it against the balance and stores it in mMoney, while
 * tapping a list row stores that account's type. The submit button opens a progress dialog before
 * loadData sends mMoney and type; finishTask then reads the reply, closes the dialog and either
 * finishes the screen or shows the server's reason.
 */
package com.torneza.ky.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.adapter.dmk.WithdrawWayAdapter;
import com.torneza.ky.adapter.helper.AbsRecyclerViewAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.GoWithdrawalBean;
import com.torneza.ky.entity.UserAccountBean;
import com.torneza.ky.module.dialog.CustomProgressDialog;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtil;
import com.torneza.ky.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen controller that is also its own listener for list-row taps; the key listener it
 * implements returns false for every key, so key events are left to other handlers.
 */
public class WithDrawActivity2 extends RxBaseActivity implements View.OnKeyListener, AbsRecyclerViewAdapter.OnItemClickListener {

    private static final String TAG = "WithDrawActivity2";
    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_20)
    TextView tv20;
    @BindView(R.id.tv_50)
    TextView tv50;
    @BindView(R.id.tv_100)
    TextView tv100;
    @BindView(R.id.tv_go_withdrawal)
    TextView tvGoWithdrawal;
    @BindView(R.id.tv_withdrawal_record)
    TextView tvWithdrawalRecord;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.ll_view2)
    LinearLayout llView2;
    /**
     * Reply body from the last submit, set in loadData's success callback right before finishTask
     * reads it.
     */
    private GoWithdrawalBean.DataBean data;
    /**
     * Created in initRecyclerView, so it stays null until the account request succeeds;
     * onItemClick calls it.
     */
    private WithdrawWayAdapter mAdapter;
    /**
     * Amount to submit. It starts at 1 without any balance check, and each amount button
     * overwrites it only after passing its own check.
     */
    private double mMoney = 1;
    /**
     * Type code of the chosen account as sent to the server. It is taken from the first account on
     * load and from the tapped row afterwards, and stays 0 if the account list is empty.
     */
    private int type;
    /**
     * Account list response; null until getPayWayData succeeds, and both initRecyclerView and
     * onItemClick read it.
     */
    private UserAccountBean.DataBeanX accountData;
    /**
     * A new dialog is built on each submit tap; loadData's error path and finishTask dismiss it.
     */
    private CustomProgressDialog customProgressDialog;
    /**
     * Available balance from the launching intent; the amount buttons compare against it.
     */
    private double money;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw2;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing "money" extra gives 0, so every amount button then fails its balance check.
        money = getIntent().getDoubleExtra("money", 0);
        getPayWayData();
    }

    private void getPayWayData() {
        // Loads the user's payout accounts. The list is built only inside the success callback,
        // because the adapter needs accountData. On error the message is only logged and no list is
        // shown.
        RetrofitHelper.getUserAccountAPI()
                .getUserAccount(SharePreferenceUtil.getStringSP("userToken", ""), "", "", 0)
                .compose(this.<UserAccountBean>bindToLifecycle())
                .map(response -> response.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    // Kept in a field because the list and later row taps both index into it.
                    accountData = dataBean;
                    if (!accountData.getData().isEmpty()) {
                        // Preselects the first account: its type becomes the submitted type, and
                        // the adapter's static selectId points at row 0.
                        type = accountData.getData().get(0).getQRcodeType();
                        WithdrawWayAdapter.selectId = 0;
                    }
                    // Also runs for an empty list, so an adapter is still set and the screen shows
                    // no rows.
                    initRecyclerView();
                }, throwable -> LogUtil.all(throwable.getMessage()));
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Needs accountData to be set, which is why this is called from the account request's
        // success callback.
        mAdapter = new WithdrawWayAdapter(recyclerView, accountData.getData());
        recyclerView.setAdapter(mAdapter);
        // Row taps arrive in onItemClick below.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed.
        return false;
    }


    @Override
    public void loadData() {
        // Submits the chosen amount and type. The progress dialog must already exist, because the
        // answer dismisses it in finishTask and a failure here.
        RetrofitHelper
                .goWithdrawalAPI()
                .goWinthdrawal(SharePreferenceUtil.getStringSP("userToken", ""), "", "", mMoney, type)
                .compose(this.<GoWithdrawalBean>bindToLifecycle())
                .map(response -> response.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    // finishTask takes the reply from this field rather than as an argument, so it
                    // must be stored first.
                    data = dataBean;
                    finishTask();
                }, throwable -> {
                        LogUtil.all(throwable.getMessage());
                        // Closes the dialog on failure too, so the screen does not stay blocked
                        // behind it; then a network-error toast is shown.
                        customProgressDialog.dismiss();
                        ToastUtils.showToast("网络连接失败，请检查网络再试");
                });
    }

    @Override
    public void finishTask() {
        customProgressDialog.dismiss();
        // Only code 1 counts as success; any other code shows the failure toast with the server's
        // context text appended.
        if (data.getCode() == 1) {
            ToastUtil.showShort(this, "提现成功,请等待审核");
            // On success the screen closes after the toast, returning to the previous one.
            finish();
        } else {
            ToastUtil.showShort(this, "提现失败," + data.getContext());
        }
    }


    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.back_btn, R.id.tv_1, R.id.tv_5, R.id.tv_10, R.id.tv_20, R.id.tv_50, R.id.tv_100, R.id.tv_withdrawal_record, R.id.tv_go_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_1:
                // Example: with a balance of 7, tapping 5 passes and sets mMoney to 5, while
                // tapping 10 shows a toast and returns before mMoney or any button style changes,
                // so the earlier choice stays.
                if (money < 1) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
                // Each case sets all six backgrounds and text colors, not just the tapped one, so
                // the previously chosen button is reset whatever it was.
                mMoney = 1;
                tv1.setBackgroundResource(R.drawable.shape_radiu5_red_bg);
                tv5.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv10.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv20.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv50.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv100.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv5.setTextColor(Color.parseColor("#FF999999"));
                tv10.setTextColor(Color.parseColor("#FF999999"));
                tv20.setTextColor(Color.parseColor("#FF999999"));
                tv50.setTextColor(Color.parseColor("#FF999999"));
                tv100.setTextColor(Color.parseColor("#FF999999"));
                break;
            case R.id.tv_5:
                if (money < 5) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
                mMoney = 5;
                tv1.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv5.setBackgroundResource(R.drawable.shape_radiu5_red_bg);
                tv10.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv20.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv50.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv100.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv1.setTextColor(Color.parseColor("#FF999999"));
                tv5.setTextColor(Color.parseColor("#ffffff"));
                tv10.setTextColor(Color.parseColor("#FF999999"));
                tv20.setTextColor(Color.parseColor("#FF999999"));
                tv50.setTextColor(Color.parseColor("#FF999999"));
                tv100.setTextColor(Color.parseColor("#FF999999"));
                break;
            case R.id.tv_10:
                if (money < 10) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
                mMoney = 10;
                tv1.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv5.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv10.setBackgroundResource(R.drawable.shape_radiu5_red_bg);
                tv20.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv50.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv100.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv1.setTextColor(Color.parseColor("#FF999999"));
                tv5.setTextColor(Color.parseColor("#FF999999"));
                tv10.setTextColor(Color.parseColor("#ffffff"));
                tv20.setTextColor(Color.parseColor("#FF999999"));
                tv50.setTextColor(Color.parseColor("#FF999999"));
                tv100.setTextColor(Color.parseColor("#FF999999"));

                break;
            case R.id.tv_20:
                // Comparison is inclusive: a balance of exactly 20 allows 20.
                if (money < 20) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
                mMoney = 20;
                tv1.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv5.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv10.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv20.setBackgroundResource(R.drawable.shape_radiu5_red_bg);
                tv50.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv100.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv1.setTextColor(Color.parseColor("#FF999999"));
                tv5.setTextColor(Color.parseColor("#FF999999"));
                tv10.setTextColor(Color.parseColor("#FF999999"));
                tv20.setTextColor(Color.parseColor("#ffffff"));
                tv50.setTextColor(Color.parseColor("#FF999999"));
                tv100.setTextColor(Color.parseColor("#FF999999"));

                break;
            case R.id.tv_50:
                if (money < 50) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
                mMoney = 50;
                tv1.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv5.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv10.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv20.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv50.setBackgroundResource(R.drawable.shape_radiu5_red_bg);
                tv100.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv1.setTextColor(Color.parseColor("#FF999999"));
                tv5.setTextColor(Color.parseColor("#FF999999"));
                tv10.setTextColor(Color.parseColor("#FF999999"));
                tv20.setTextColor(Color.parseColor("#FF999999"));
                tv50.setTextColor(Color.parseColor("#ffffff"));
                tv100.setTextColor(Color.parseColor("#FF999999"));

                break;
            case R.id.tv_100:
                if (money < 100) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
                // Adding another amount button means adding it to every case here, since each case
                // restyles every button by hand.
                mMoney = 100;
                tv1.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv5.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv10.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv20.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv50.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
                tv100.setBackgroundResource(R.drawable.shape_radiu5_red_bg);
                tv1.setTextColor(Color.parseColor("#FF999999"));
                tv5.setTextColor(Color.parseColor("#FF999999"));
                tv10.setTextColor(Color.parseColor("#FF999999"));
                tv20.setTextColor(Color.parseColor("#FF999999"));
                tv50.setTextColor(Color.parseColor("#FF999999"));
                tv100.setTextColor(Color.parseColor("#ffffff"));


                break;
            case R.id.tv_withdrawal_record:
                // Opens the records screen without finishing this one, so back returns here.
                startActivity(new Intent(this, RecordActivity.class));
                break;
            case R.id.tv_go_withdrawal:
                // The dialog field must be assigned before loadData runs, since the request's
                // callbacks dismiss whichever dialog it holds at that moment.
                customProgressDialog = new CustomProgressDialog(this, "提现中...");

                // Touches outside the dialog don't cancel it, so the user waits for the reply.
                customProgressDialog.setCanceledOnTouchOutside(false);
                customProgressDialog.show();
                loadData();
                break;
        }
    }


    @Override
    public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // The cast holds because the adapter set in initRecyclerView is a WithdrawWayAdapter,
        // whose holders are ItemViewHolder.
        WithdrawWayAdapter.ItemViewHolder itemHolder = (WithdrawWayAdapter.ItemViewHolder) holder;
        // The box is checked just before the test, so the first branch runs on every tap: the
        // tapped row becomes selectId and its account type replaces type.
        itemHolder.checkbox.setChecked(true);
        if (itemHolder.checkbox.isChecked()) {
            WithdrawWayAdapter.selectId = position;
            // Indexes accountData with the adapter position, so the list passed to the adapter and
            // this one must keep the same order.
            type = accountData.getData().get(position).getQRcodeType();
        } else {
            WithdrawWayAdapter.selectId = -1;
        }
        // Rebinds every row after selectId changes, not only the tapped one.
        mAdapter.notifyDataSetChanged();


    }
}
