/*
 * Shows one red packet and its comment thread. initViews reads the starting intent and picks one
 * of five ways to get the packet: a receipt lookup, the sender view, a packet handed in
 * ready-made, a countdown that claims at zero, or a direct claim. Each path that succeeds ends in
 * show, which records the packet's id and type, fills the header and then calls loadData for
 * comment page 1. The like, comment and paging actions all read the shared fields id, type, page,
 * likeNum and isLike, so these stay at their defaults until show has run. Replies are delivered on
 * the main thread and bound to the activity lifecycle.
 */
package com.torneza.ky.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torneza.ky.R;
import com.torneza.ky.adapter.duomi.CommentAdapter;
import com.torneza.ky.adapter.duomi.RedpacketInfoImgAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.CommentBean;
import com.torneza.ky.entity.CommentListBean;
import com.torneza.ky.entity.GrabRedPacketInfoBean;
import com.torneza.ky.entity.GridRedPacketInfoBean;
import com.torneza.ky.entity.OpenRedPacketBean;
import com.torneza.ky.entity.ResultBean;
import com.torneza.ky.entity.SendOutRedPacketInfoBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 红包详情. The starter's extras pick what is shown: a map packet (packetType 1, 3) is claimed, a wish packet
 * (4) arrives claimed in "data", a timed packet (5, 6, 7) is claimed when the countdown to "mTime" (seconds)
 * ends, a receipt from the wallet lists (RedPacketInfoActivity2, packetId is the receipt) is looked up, and an
 * own sent packet ("sendOut") shows what was taken. Under it: the comments, posting one and the like toggle.
 */
public class BigRedPacketInfoActivity extends RxBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.recycleView_img)
    RecyclerView imgRecyclerView;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Both come from the intent extras and default to 0. packetId is what the claim, lookup and
     * sender requests send; the comment and like requests use id instead.
     */
    private int packetType, packetId;
    /** The packet shown (its id and packetsType): what comments and likes are about. */
    private int id, type;
    /**
     * page is the next comment page to request and starts at 1. likeNum and isLike copy the
     * server's like state in show and are then flipped locally on each accepted toggle.
     */
    private int page = 1, likeNum;
    private boolean isLike;
    /**
     * Start time of a timed packet in epoch seconds; it is compared with
     * System.currentTimeMillis() / 1000.
     */
    private long mTime;
    private CommentAdapter mAdapter;
    /**
     * Backing list shared with CommentAdapter. It is cleared and appended in place and never
     * replaced, so the adapter always sees this same instance.
     */
    private List<CommentListBean.DataBeanX.DataBean> datas = new ArrayList<>();
    private final Handler handler = new Handler();
    /**
     * Reposts itself every second on the main-thread handler until the start time has passed, then
     * hides the label and claims the packet once. onDestroy removes it, so no tick runs after the
     * screen is gone.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            long left = mTime - System.currentTimeMillis() / 1000;
            if (left > 0) {
                // Example: with 3725 s left, 3725/3600 = 1, 3725%3600/60 = 2 and 3725%60 = 5, so
                // the label reads 01:02:05.
                tvCountDown.setText(String.format(Locale.CHINA, "距开抢 %02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60));
                handler.postDelayed(this, 1000);
            } else {
                // If no mTime extra was given it is 0, so left is negative on the first run and
                // the claim happens at once.
                tvCountDown.setVisibility(View.GONE);
                grabRedPacket();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet_info;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Missing extras read as 0, and a packetType of 0 falls through to the final direct-claim
        // branch.
        packetType = getIntent().getIntExtra("packetType", 0);
        packetId = getIntent().getIntExtra("packetId", 0);
        // The layout managers and the comment adapter must exist before any reply can reach show
        // or onCommentList.
        initRecyclerView();
        // Load-more is not offered while the comments do not fill the screen.
        srf.setEnableLoadMoreWhenContentNotFull(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        // Branch order matters. The subclass check and the sendOut flag come before packetType, so
        // a receipt or a sent packet is looked up whatever type it carries.
        if (this instanceof RedPacketInfoActivity2) {
            RetrofitHelper.getTheDetailsAPI().getTheDetails(token(), "", "", packetId)
                    .compose(this.<OpenRedPacketBean>bindToLifecycle())
                    .map(OpenRedPacketMapper.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OpenRedPacketSuccess.get(this), OpenRedPacketError.get());
        } else if (getIntent().getBooleanExtra("sendOut", false)) {
            RetrofitHelper.getSendOutRedPacketInfoAPI().getSendOutRedPacketInfo(token(), "", "", packetId)
                    .compose(this.<SendOutRedPacketInfoBean>bindToLifecycle())
                    .map(SendOutRedPacketMapper.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SendOutRedPacketSuccess.get(this), SendOutRedPacketError.get());
        } else if (packetType == 4) {
            // The starter must put a serializable DataBean under "data"; nothing is fetched for
            // this type.
            OpenRedPacketBean.DataBeanX.DataBean data = (OpenRedPacketBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
            show(data.getReceiveMoney(), data.getGRedPacketsModel());
        } else if (packetType >= 5) {
            mTime = getIntent().getLongExtra("mTime", 0);
            tvCountDown.setVisibility(View.VISIBLE);
            // The first tick runs now rather than a second later, so the label shows the remaining
            // time at once.
            countDown.run();
        } else {
            // Types 1 to 3, and any other value below 5 except 4, claim the packet directly.
            RetrofitHelper.getGridRedPacketAPI().getGridRedPacket(token(), "", "", packetId)
                    .compose(this.<GridRedPacketInfoBean>bindToLifecycle())
                    .map(GridRedPacketMapper.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GridRedPacketSuccess.get(this), GridRedPacketError.get());
        }
    }

    /**
     * Returns the stored login token, or an empty string when none is saved. Every request here
     * sends it first, followed by two empty strings.
     */
    private static String token() {
        return SharePreferenceUtil.getStringSP("userToken", "");
    }

    /**
     * Called only from the countdown. The reply goes through the same refused-then-show path as a
     * direct claim.
     */
    private void grabRedPacket() {
        RetrofitHelper.getGrabRedPacketInfoAPI().getGrabRedPacketInfo(token(), "", "", packetId)
                .compose(this.<GrabRedPacketInfoBean>bindToLifecycle())
                .map(GrabRedPacketMapper.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GrabRedPacketSuccess.get(this), GrabRedPacketError.get());
    }

    /**
     * Shows the packet and then loads its comments. The images are packetsImgList, else packetsImg.
     */
    private void show(String money, OpenRedPacketBean.DataBeanX.DataBean.GRedPacketsModelBean m) {
        // id and type are set first because loadData, the like toggle, posting a comment and the
        // receipt link all read them.
        this.id = m.getId();
        this.type = m.getPacketsType();
        title.setText("" + m.getPacketsName());
        tvName.setText("" + m.getUserName());
        Glide.with(this).load(m.getUserImg()).into(imgUser);
        tvMoney.setText(money + "元");
        tvContent.setText(m.getPacketsContent() == null ? "" : m.getPacketsContent());
        tvUrl.setText(m.getPacketsUrl() == null ? "" : m.getPacketsUrl());
        ArrayList<String> imgs = new ArrayList<>();
        // Example: a packetsImgList of "a.jpg, b.jpg" loses its spaces and splits into two
        // entries. If both image fields are null or empty, the image row gets an empty list.
        if (m.getPacketsImgList() != null && m.getPacketsImgList().length() > 0) {
            imgs.addAll(Arrays.asList(m.getPacketsImgList().replace(" ", "").split(",")));
        } else if (m.getPacketsImg() != null && m.getPacketsImg().length() > 0) {
            imgs.add(m.getPacketsImg());
        }
        imgRecyclerView.setAdapter(new RedpacketInfoImgAdapter(imgRecyclerView, imgs, 10, null));
        this.likeNum = m.getLikeNum();
        this.isLike = m.isLike();
        tvLike.setText((isLike ? "已赞 " : "赞 ") + likeNum);
        // Each packet shown restarts the comments at page 1, which makes onCommentList clear the
        // old list.
        page = 1;
        loadData();
    }

    /**
     * A refusal of the server (code other than 1) is toasted and closes the screen.
     */
    private boolean refused(int code, String context) {
        // Returns true once it has finished the activity, so callers must not go on to fill the
        // views.
        if (code != 1) {
            ToastUtil.showShort(this, context);
            finish();
        }
        return code != 1;
    }

    /**
     * The reply handling comes in sets per reply type: a static method that unwraps the envelope,
     * an instance handler, and a static error handler that only logs.
     */
    static GridRedPacketInfoBean.DataBeanX mapGridRedPacket(GridRedPacketInfoBean bean) {
        return bean.getData();
    }

    void onGridRedPacket(GridRedPacketInfoBean.DataBeanX data) {
        if (!refused(data.getCode(), data.getContext())) {
            show(data.getData().getReceiveMoney(), data.getData().getGRedPacketsModel());
        }
    }

    /**
     * Failures are only logged: the screen stays as it is and no toast appears.
     */
    static void onGridRedPacketError(Throwable e) {
        LogUtil.all(e.getMessage());
    }

    static GrabRedPacketInfoBean.DataBeanX mapGrabRedPacket(GrabRedPacketInfoBean bean) {
        return bean.getData();
    }

    /**
     * Same flow as the direct claim: a refusal closes the screen, otherwise the claimed amount is
     * shown.
     */
    void onGrabRedPacket(GrabRedPacketInfoBean.DataBeanX data) {
        if (!refused(data.getCode(), data.getContext())) {
            show(data.getData().getReceiveMoney(), data.getData().getGRedPacketsModel());
        }
    }

    static void onGrabRedPacketError(Throwable e) {
        LogUtil.all(e.getMessage());
    }

    static OpenRedPacketBean.DataBeanX mapOpenRedPacket(OpenRedPacketBean bean) {
        return bean.getData();
    }

    void onOpenRedPacket(OpenRedPacketBean.DataBeanX data) {
        if (!refused(data.getCode(), data.getContext())) {
            show(data.getData().getReceiveMoney(), data.getData().getGRedPacketsModel());
        }
    }

    static void onOpenRedPacketError(Throwable e) {
        LogUtil.all(e.getMessage());
    }

    static SendOutRedPacketInfoBean.DataBeanX mapSendOutRedPacket(SendOutRedPacketInfoBean bean) {
        return bean.getData();
    }

    /**
     * The sender's view: the money shows what was taken of the whole, and "who received" opens the receipts.
     */
    void onSendOutRedPacket(SendOutRedPacketInfoBean.DataBeanX data) {
        if (!refused(data.getCode(), data.getContext())) {
            // The sender reply carries the same model type as an opened packet, so show can fill
            // the header from it.
            OpenRedPacketBean.DataBeanX.DataBean.GRedPacketsModelBean m = data.getData().getGRedPacketsModel();
            // Example: 3.5 received of a 10 packet gives "3.5/10", which show turns into
            // "3.5/10元".
            show(data.getData().getReceiveMoney() + "/" + m.getPacketsMoney(), m);
            // Only this path makes the receipt link visible. Tapping it opens SituationActivity
            // with the packet's id.
            tvSituation.setText("已领取" + data.getData().getReceiveNum() + "/" + m.getPacketsNum() + "个，查看领取详情");
            tvSituation.setVisibility(View.VISIBLE);
        }
    }

    static void onSendOutRedPacketError(Throwable e) {
        LogUtil.all(e.getMessage());
    }

    @Override
    public void loadData() {
        // The type goes out as a string here, while the like and post requests send it as an int.
        RetrofitHelper.getCommentAPI().getCommentList(token(), "", "", id, String.valueOf(type), page)
                .compose(this.<CommentListBean>bindToLifecycle())
                .map(CommentListMapper.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CommentListSuccess.get(this), CommentListError.get());
    }

    static CommentListBean.DataBeanX mapCommentList(CommentListBean bean) {
        return bean.getData();
    }

    /**
     * Page 1 replaces the comments, later pages add to them; a page of fewer than 20 is the last.
     */
    void onCommentList(CommentListBean.DataBeanX data) {
        List<CommentListBean.DataBeanX.DataBean> list = data.getData();
        // On a refresh or first load the list starts over. The no-more flag left by a short page
        // is reset and the refresh spinner stopped before the list is cleared.
        if (page == 1) {
            srf.setNoMoreData(false);
            srf.finishRefresh();
            datas.clear();
        }
        datas.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Pages are treated as 20 long. A page of 7 marks the end. A full page of 20 keeps
        // load-more on, so a last page of exactly 20 needs one more empty request before the end
        // is shown.
        if (list.size() < 20) {
            srf.finishLoadMoreWithNoMoreData();
        } else {
            srf.finishLoadMore();
        }
    }

    static void onCommentListError(Throwable e) {
        LogUtil.all(e.getMessage());
    }

    static CommentBean.DataBeanX mapInsertComment(CommentBean bean) {
        return bean.getData();
    }

    void onInsertComment(CommentBean.DataBeanX data) {
        // The server's message is toasted whatever the outcome.
        ToastUtil.showShort(this, data.getContext());
        if (data.getCode() == 1) {
            edtComment.setText("");
            // Reloading page 1 replaces the list, so the new comment appears.
            page = 1;
            loadData();
        }
    }

    static void onInsertCommentError(Throwable e) {
        LogUtil.all(e.getMessage());
    }

    static ResultBean.DataBean mapDianZan(ResultBean bean) {
        return bean.getData();
    }

    /**
     * Each accepted toggle turns the like over and moves the count by one.
     */
    void onDianZan(ResultBean.DataBean data) {
        ToastUtil.showShort(this, data.getContext());
        if (data.getCode() == 1) {
            // Flips first, then moves the count in the new direction. Example: not liked at 5
            // becomes liked at 6 and shows "已赞 6"; a second accepted toggle goes back to 5.
            isLike = !isLike;
            likeNum += isLike ? 1 : -1;
            tvLike.setText((isLike ? "已赞 " : "赞 ") + likeNum);
        }
    }

    static void onDianZanError(Throwable e) {
        LogUtil.all(e.getMessage());
    }

    @Override
    public void initRecyclerView() {
        // Images scroll sideways in one row; comments are a vertical list.
        imgRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommentAdapter(mRecyclerView, datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.back_btn, R.id.tv_situation, R.id.tv_like, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_situation:
                // Passes the packet id from the model, not the packetId extra.
                startActivity(new Intent(this, SituationActivity.class).putExtra("packetId", id));
                break;
            case R.id.tv_like:
                RetrofitHelper.getLikeAPI().getLike(token(), "", "", id, type)
                        .compose(this.<ResultBean>bindToLifecycle())
                        .map(DianZanMapper.get())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DianZanSuccess.get(this), DianZanError.get());
                break;
            case R.id.tv_send:
                // Only the emptiness check trims; the text posted is exactly what was typed.
                if (edtComment.getText().toString().trim().length() == 0) {
                    ToastUtil.showShort(this, "评论内容不能为空");
                } else {
                    RetrofitHelper.sendCommenntAPI().postComment(token(), "", "", id, type, edtComment.getText().toString())
                            .compose(this.<CommentBean>bindToLifecycle())
                            .map(InsertCommentMapper.get())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(InsertCommentSuccess.get(this), InsertCommentError.get());
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is raised before the request because loadData reads it.
        page++;
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending countdown tick so it cannot claim or touch views after the activity is
        // destroyed.
        handler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
