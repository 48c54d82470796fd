/*
 * Shows red packets from the server as markers at random points around the user on a map, with
 * tabs for nearby packets (tabMode 0) and timed grab packets (tabMode 1). A successful location
 * update calls loadData, whose response passes through addCircle, myLocation and finishTask into
 * addMarkers. loadData2 feeds finishTask2, addMarkers2 and, once, initTimeView, whose countdown
 * watchers redraw the grab markers. onMarkerClick finds a tapped marker's position in parallel
 * lists filled while drawing, then opens a dialog or detail screen, possibly after a captcha.
 * Counters persist in the preference keys red_num, rNum and rNum1, and an earnings estimate is
 * fetched again while resumed.
 */
package com.torneza.ky.module.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torneza.ky.R;
import com.torneza.ky.adapter.pager.HomePagerAdapter;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.entity.GrabRedPacketBean;
import com.torneza.ky.entity.GuMoneyBean;
import com.torneza.ky.entity.OpenRedPacketBean;
import com.torneza.ky.entity.RedPacketListBean;
import com.torneza.ky.entity.ResultBean;
import com.torneza.ky.entity.dmk.ClickNumBean;
import com.torneza.ky.module.activity.DmkActivity;
import com.torneza.ky.module.activity.FaRedPacketActivity;
import com.torneza.ky.module.activity.InvitePartnersActivity;
import com.torneza.ky.module.activity.MineActivity;
import com.torneza.ky.module.activity.MyMessageActivity;
import com.torneza.ky.module.activity.MyWalletActivity;
import com.torneza.ky.module.activity.RedPacketDynamicActivity;
import com.torneza.ky.module.activity.RedPacketInfoActivity;
import com.torneza.ky.module.activity.RedPacketInfoActivity3;
import com.torneza.ky.module.common.GuideActivity;
import com.torneza.ky.module.dialog.AwakenRewardDialog;
import com.torneza.ky.module.dialog.RedpacketDialog;
import com.torneza.ky.module.dialog.WishRedpacketDialog;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.DateFormatUtil;
import com.torneza.ky.utils.DemoUtils;
import com.torneza.ky.utils.GPSLocation;
import com.torneza.ky.utils.LocationUtils;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.RxCountDown;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtil;
import com.torneza.ky.utils.ToastUtils;
import com.torneza.ky.utils.Utils;
import com.torneza.ky.widget.CountdownSecondTextView;
import com.torneza.ky.widget.CountdownTextView;
import com.torneza.ky.widget.MoneyView;
import com.torneza.ky.widget.SlidingTabLayout;
import com.torneza.ky.widget.UIUtils;
import com.torneza.ky.widget.wxRedpacketDialog.CustomDialog;
import com.torneza.ky.widget.wxRedpacketDialog.OnRedPacketDialogClickListener;
import com.torneza.ky.widget.wxRedpacketDialog.RedPacketEntity;
import com.torneza.ky.widget.wxRedpacketDialog.RedPacketViewHolder;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 首页
 */

public class HomePageFragment extends RxLazyFragment implements TencentLocationListener, OnTabSelectListener, TencentMap.OnMarkerClickListener {

    /**
     * DEFAULT is 2, so mIndex starts at 2 and mLevel at LEVELS[2], which is District with value 3.
     * The level constants skip 2, so an index into LEVELS and the level it selects are different
     * numbers.
     */
    private int mIndex = DEFAULT;
    private int mLevel = LEVELS[DEFAULT];

    String TAG = "HomePageFragment";
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.mapviewOverlay)
    MapView mMapView;
    @BindView(R.id.rl_open_redpacket)
    RelativeLayout rlOpenRedpacket;
    @BindView(R.id.rl_grab_redpacket)
    RelativeLayout rlGrabRedpacket;
    @BindView(R.id.rl_city_grid)
    RelativeLayout rlCityGrid;
    @BindView(R.id.rl_send_redpacket)
    RelativeLayout rlSendRedpacket;
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;
    @BindView(R.id.rl_expand_range)
    RelativeLayout rlExpandRange;

    private Context mContext;
    private TencentMap mTencentMap;
    private TencentLocation mLocation;
    /**
     * mLocationMarker is the user's position marker. mLocationMarker1 to 3 hold the latest nearby
     * marker added for packet types 1, 3 and 4. mLocationMarker4 to 6 hold the one grab marker for
     * packetsTop 1, 3 and 2, which the countdown watchers remove and add again on each text
     * change.
     */
    private Marker mLocationMarker, mLocationMarker1, mLocationMarker2, mLocationMarker3, mLocationMarker5, mLocationMarker4, mLocationMarker6;

    private Circle circle,circle2;
    private Circle mAccuracyCircle;
    private Marker markerFix;
    private String mRequestParams;
    /**
     * Set on each successful location update. LocationUtils.GetRandomLocation takes it as the
     * centre when addMarkers and addMarkers2 place packets, so placing markers needs a prior
     * successful update.
     */
    private GPSLocation gpsLocation;
    private String address;
    /**
     * Also set only by a successful location update. Each place that clears a map and adds the
     * user's marker again positions it here.
     */
    private LatLng latLngLocation;


    @BindView(R.id.rl_count_down)
    RelativeLayout rlCountDown;
    @BindView(R.id.tv_count_down)
    CountdownSecondTextView tvCountDown;

    private static final int COUT_DOWN_TIME = 5;
    private static final int WHAT = 101;
    private final static long MAX_TIME = 14400L;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    /**
     * Obtained in initMapView2 from the same MapView as mTencentMap. The grab tab's circle and
     * markers are added through this handle, and the nearby tab's through mTencentMap.
     */
    private TencentMap mTencentMap2;
    /**
     * Overwritten by each getMyView call with the time label of the marker view it just inflated.
     */
    private TextView tvTime;
    @BindView(R.id.tv_time1)
    CountdownTextView tvTime1;
    @BindView(R.id.tv_time2)
    CountdownTextView tvTime2;
    @BindView(R.id.tv_time3)
    CountdownTextView tvTime3;
    @BindView(R.id.img_dynamic)
    ImageView imgDynamic;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_money)
    MoneyView tvMoney;
    @BindView(R.id.img_refresh_grab_redpacket)
    ImageView imgRefreshGrabRedpacket;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.img_dmk)
    ImageView imgDmk;
    @BindView(R.id.img_tip)
    ImageView imgTip;

    Unbinder unbinder;
    Unbinder unbinder1;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private long curTime = 0L;

    //上次倒计时结束后刷新红包的时间
    private long secondTime;
    /**
     * list1 to list3 collect the positions of nearby markers for packet types 1, 3 and 4, and
     * list4 to list6 those of grab markers for packetsTop 1, 3 and 2. onMarkerClick decides what a
     * tap opens by which list contains the tapped marker's position.
     */
    private List<LatLng> list1 = new ArrayList<>();
    private List<LatLng> list2 = new ArrayList<>();
    private List<LatLng> list3 = new ArrayList<>();
    private List<LatLng> list4 = new ArrayList<>();
    private List<LatLng> list5 = new ArrayList<>();
    private List<LatLng> list6 = new ArrayList<>();

    private int type;
    /**
     * listId1 to listId3 run parallel to list1 to list3. Element k of a position list and element
     * k of its id list describe one packet, and for types 1 and 3 so does element k of the name,
     * image and advType lists, so addMarkers appends to them together. listId4 to listId6 keep a
     * single id each, the last one seen for that packetsTop.
     */
    private List<Integer> listId1 = new ArrayList<>();
    private List<Integer> listId2 = new ArrayList<>();
    private List<Integer> listId3 = new ArrayList<>();
    private int listId4;
    private int listId5;
    private int listId6;

    /**
     * Set by onMarkerClick to the tapped packet's place in list1, list2 or list3, then incremented
     * once that packet is opened.
     */
    private int index1 = 0;
    private int index2 = 0;
    private int index3 = 0;

    /**
     * Working copy of the red_num preference, which finishTask sets to the list size and each
     * opened packet lowers by one.
     */
    private int num;
    /**
     * Red money from the latest estimate response. getBigRedpacket shows it when the big packet is
     * claimed.
     */
    private String bigMoney;
    private int time;
    /**
     * Seconds left until each grab packet's start, computed as mTime minus the current time in
     * seconds. onMarkerClick recomputes them at each tap, so the detail screen gets a current
     * value.
     */
    private long time1;
    private long time2;
    private long time3;
    /**
     * Latest text of the main countdown and of the three grab countdowns. addMarkers2 labels a new
     * grab marker with timeStr1 to 3, which stay null until that countdown first changes its text.
     */
    private String countTimeStr;
    private String timeStr1;
    private String timeStr2;
    private String timeStr3;
    /**
     * Start times returned by DateFormatUtil.transForMilliSecond and narrowed with intValue. They
     * are compared with System.currentTimeMillis() / 1000, so the code handles them as seconds.
     */
    private long mTime2;
    private long mTime1;
    private long mTime3;
    /**
     * Poster names, packet image URLs and poster avatar URLs for type 1 packets. The lists ending
     * in 2 hold the same for type 3, and both sets are parallel to list1 and list2.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<String> imgList = new ArrayList<>();
    private ArrayList<String> imgUserList = new ArrayList<>();
    private ArrayList<String> nameList2 = new ArrayList<>();
    private ArrayList<String> imgList2 = new ArrayList<>();
    private ArrayList<String> imgUserList2 = new ArrayList<>();
    private boolean has1 = false;
    private boolean has2 = false;
    private boolean has4 = false;
    private long countDownTime;
    private List<Object> typeList = new ArrayList<>();
    private boolean isMorning = false;
    private boolean isNight = false;
    private boolean isAfternoon = false;
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }


    private TencentLocationManager mLocationManager;
    //加载红包数据
    private RedPacketListBean data;
    private GrabRedPacketBean data2;
    private Subscription redPacketListSubscription;
    private Subscription grabRedPacketSubscription;
    /**
     * Lets finishTask start the countdown for an empty server list only once. Opening the last
     * packet also clears it, so a later empty response does not restart the countdown started
     * there.
     */
    private boolean first = true;
    //tab-0-附近红包    tab-1抢红包时间
    private int tabMode = 0;
    //半径
    private double circleRange = 700;
    private RedpacketDialog redpacketDialog;
    private WishRedpacketDialog wishRedpacketDialog;
    @BindView(R.id.toolbar_user_avatar)
    ImageView mCircleImageView;
    /**
     * Radius handed to LocationUtils.GetRandomLocation when placing markers. It is 500 against a
     * circleRange of 700 at the default range, and circleRange minus 200 for larger ranges.
     */
    private double distance = 500;
    /**
     * Makes loadData2 call initTimeView for the first grab response only, so each grab countdown
     * view gets a single TextWatcher and a single timer.
     */
    private boolean first1 = true;
    /**
     * Advertiser ids of type 1 packets, parallel to list1. openRedPacket uses the entry as advType
     * to pick the detail screen.
     */
    private List<Integer> advTypeList = new ArrayList<>();
    private String map = null;
    /**
     * Range read from the redpacket_range preference, default 1000. finishCreateView derives
     * circleRange and distance from it.
     */
    private int range;

    /**
     * The level constants have no value 2. LEVELS lists them in order, so LEVELS[2] is District.
     */
    private static final int Province = 0, City = 1, District = 3, ZipCode = 4;

    private static final int[] LEVELS = {
            Province,
            City,
            District,
            ZipCode,
    };

    private static final int DEFAULT = 2;

    /**
     * Runs once the view exists. It sets up the pager and both map handles, gets the location
     * manager, sizes the circle from the stored range, and wires the click listeners and the main
     * countdown watcher. Location updates start in onResume, so the first loadData comes from
     * onLocationChanged.
     */
    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        initViewPager();
        initMapView();
        initMapView2();
        mLocationManager = TencentLocationManager.getInstance(getContext());
        mCircleImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MineActivity.class));
            }
        });

        // Example: a stored range of 1500 gives circleRange 700 + 500 = 1200 and distance 1000. A
        // range of exactly 1000 gives 700 and 500. A range below 1000 matches neither branch and
        // keeps the field values, which are also 700 and 500.
        range = SharePreferenceUtil.getIntSP("redpacket_range",1000);
        if(range ==1000){
            circleRange = 700;
            distance = 500;
        }else if(range >1000){
            circleRange = 700+ (range - 1000);
            distance = circleRange -200;
        }

        // Watches the main countdown's text. When it reaches 00:00:00 the wait ends and, two
        // seconds later, the nearby packets are loaded again.
        tvCountDown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countTimeStr = s + "";
                Log.d(TAG, "onTextChanged:---onTextChanged----- " + countTimeStr);
                if ("00:00:00".equals("" + countTimeStr)) {
                    Log.d(TAG, "onTextChanged: -------匹配成功-----------");
                    // The running timer is destroyed under key 0 or else key 1. Key 0 is used by
                    // the packet-opening dialogs once red_num reaches zero, and key 1 by
                    // finishTask when the server list is empty.
                    if (tvCountDown.mTimerMap != null && tvCountDown.mTimerMap.get(0)!=null) {
                        tvCountDown.destroyTimer(0);
                    } else if(tvCountDown.mTimerMap != null && tvCountDown.mTimerMap.get(1)!=null){
                        tvCountDown.destroyTimer(1);
                    }
                    if (rlCountDown != null) {
                        rlCountDown.setVisibility(View.GONE);
                    }
                    //倒计时结束，2秒后重新拉取红包
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // This debounces reloads. A reload runs only if more than 3000 ms have
                            // passed since the previous countdown-triggered one, so repeated
                            // "00:00:00" text changes in that window reload at most once. The
                            // clear() drops the old circle and markers (the user's too, so it is added
                            // again) before new ones are drawn.
                            if (System.currentTimeMillis() - secondTime > 3000) {
                                secondTime = System.currentTimeMillis();
                                mTencentMap.clear();
                                loadData();
                                mLocationMarker = mTencentMap.addMarker(new MarkerOptions().position(latLngLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
                            }

                        }
                    }, 2000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击消息列表
        imgMessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MyMessageActivity.class));
            }
        });

        tvFa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //我要发起
                startActivity(new Intent(getContext(), FaRedPacketActivity.class));
            }
        });

        imgDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), RedPacketDynamicActivity.class));
            }
        });

        imgDmk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DmkActivity opens only when Utils.isNetworkConnected reports a connection.
                // Otherwise a toast asks the user to check the network.
                if (!Utils.isNetworkConnected(getContext())) {
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                } else {
                    startActivity(new Intent(getContext(), DmkActivity.class));
                }
            }
        });
    }

    private Subscription guMoneySubscription;
    private String guJiaData;
    private float newMoney,oldMoney;
    private ResultBean.DataBean result;

    /**
     * 获取估价，并且展示
     */
    private void getGuJia() {

        // Fetches the estimate with the stored user token, binds it to the fragment lifecycle
        // through the base class's bindToLifecycle, and unwraps the nested data before handling it
        // on the main thread. The subscription is kept so refresh5s can cancel the previous
        // request before fetching again.
        String token = SharePreferenceUtil.getStringSP("userToken", "");
        guMoneySubscription = RetrofitHelper.getGuMoneyAPI()
                .getGuMoney(token, "", "")
                .compose(this.<GuMoneyBean>bindToLifecycle())
                .map(guMoneyBean -> guMoneyBean.getData().getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    guJiaData = data.getMoney();
                    bigMoney = data.getRedMoney();
                    // The last shown value is kept in the oldMoney preference as a string, default
                    // "0", so the counter can animate from it even after the fragment is created
                    // again.
                    oldMoney = Float.parseFloat(SharePreferenceUtil.getStringSP("oldMoney","0"));
                    newMoney = Float.parseFloat(guJiaData);

                    if (Float.parseFloat(guJiaData)>0){
                        // Example: a stored 1.5 and a new 2.25 differ, so the view counts from 1.5
                        // (rounded to four decimals) up to 2.25, and 2.25 becomes the stored
                        // value. An unchanged value is set without animation, and zero or a
                        // negative value shows 0.
                        if (Float.parseFloat(guJiaData) == oldMoney) {
                            tvMoney.setNumber(newMoney);
                        } else {
                            tvMoney.setNumber(newMoney, Float.parseFloat(UIUtils.format("0.0000").format(oldMoney))).start();
                            oldMoney = Float.parseFloat(guJiaData);
                            Log.d(TAG, "getGuJia: -guJiaData---"+Float.parseFloat(guJiaData));
                            Log.d(TAG, "getGuJia: -old---"+ oldMoney);
                            SharePreferenceUtil.setStringSP("oldMoney",String.valueOf(oldMoney));
                        }
                    }else {
                        tvMoney.setNumber(0.0F);
                    }

                    // A positive number in the response opens the big red packet dialog. Because
                    // the estimate is fetched again while resumed, this runs on each response that
                    // still reports one.
                    if (data.getNumber()>0){
                        showDialog();
                    }
                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                });
    }

    /**
     * 拉取数据
     */
    @Override
    protected void loadData() {

        // Requests the nearby packets for mLocation, so mLocation must be set. The callers reach
        // this after a successful location update or check it for null. On success the circle is
        // drawn and the camera moved before finishTask adds the markers; errors are only logged.
        Log.d(TAG, "loadData: --------拉取红包--------");
        String token = SharePreferenceUtil.getStringSP("userToken", "");
        redPacketListSubscription = RetrofitHelper.getRedPacketListAPI()
                .getRedPackeList(String.valueOf(mLocation.getLongitude()), String.valueOf(mLocation.getLatitude()), token, "", "")
                .compose(this.<RedPacketListBean>bindToLifecycle())
                .map(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    this.data = data;

                    addCircle();
                    myLocation();
                    finishTask();
                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                });
    }


    /**
     * 加载红包2数据
     */
    private void loadData2() {
        String token = SharePreferenceUtil.getStringSP("userToken", "");
        grabRedPacketSubscription = RetrofitHelper.grabRedPacketAPI()
                .getGrabRedPacket(token, "", "")
                .compose(this.<GrabRedPacketBean>bindToLifecycle())
                .map(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data2 -> {
                    // The response replaces data2 whatever its ret code; finishTask2 checks ret
                    // afterwards.
                    this.data2 = data2;

                    if (first1 == true) {
                        initTimeView();
                        first1 = false;
                    }

                    // Circle, camera and markers follow the same order as in loadData. addCircle2
                    // reads mLocation, so a location must already be known.
                    addCircle2();
                    myLocation();
                    finishTask2();

                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                });
    }

    /**
     * 初始化三个计时view
     */
    private void initTimeView() {

                // Starts one countdown per grab packet, chosen by packetsTop: 1 uses tvTime1 under
                // timer key 0, 3 uses tvTime2 under key 1, and 2 uses tvTime3 under key 2. A later
                // item with the same packetsTop starts that view again and adds another watcher.
                // While the grab tab is shown, each watcher rebuilds its packet's marker so the
                // label follows the countdown.
                for (int i = 0; i < data2.getData().getData().size(); i++) {
                    if (data2.getData().getData().get(i).getPacketsTop() == 1) {

                        // Example: a start time 3600 seconds after now gives time1 = mTime1 - now
                        // / 1000 = 3600, the value tvTime1 counts down from. A start time already
                        // passed gives a negative value.
                        mTime1 = DateFormatUtil.transForMilliSecond(data2.getData().getData().get(i).getStartTime()).intValue();

                        time1 = mTime1 - System.currentTimeMillis() / 1000;
                        tvTime1.init("%s", time1);
                        tvTime1.start(0);

                        int finalI = i;
                        tvTime1.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                Log.d(TAG, "beforeTextChanged: ");

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                timeStr1 = s + "";
                                // The marker is redrawn only while the grab tab is shown. On every
                                // tick the old marker is removed and a new one is added at
                                // grabPoint1, with the current text built into an icon made from a
                                // freshly inflated view.
                                if (tabMode == 1) {
                                    // Once the label reads "抢红包中.." the timer under key 0 is
                                    // destroyed, and the marker is still redrawn with that text.
                                    if ("抢红包中..".equals("" + timeStr1)) {
                                        if (tvTime1.mTimerMap != null && tvTime1.mTimerMap.get(0) != null) {
                                            tvTime1.destroyTimer(0);
                                        }

                                    }

                                    if (mLocationMarker4 != null) {
                                        mLocationMarker4.remove();
                                    }

                                    mLocationMarker4 = mTencentMap2.addMarker(new MarkerOptions()
                                            .position(grabPoint1)
                                            .icon(BitmapDescriptorFactory.fromView(getMyView(data2.getData().getData().get(finalI).getPacketsTop(), data2.getData().getData().get(finalI).getPacketsName(), s + ""))));
                                }


                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                    } else if (data2.getData().getData().get(i).getPacketsTop() == 3) {
                        // packetsTop 3 drives tvTime2 under timer key 1 and the marker at
                        // grabPoint2. This key must match the one destroyed in the watcher and in
                        // onDestroyView.
                        Log.d(TAG, "initTimeView: ------1----");
                        mTime2 = DateFormatUtil.transForMilliSecond(data2.getData().getData().get(i).getStartTime()).intValue();

                        time2 = mTime2 - System.currentTimeMillis() / 1000;
                        tvTime2.init("%s", time2);
                        Log.d(TAG, "initTimeView: ------2----");
                        tvTime2.start(1);
                        Log.d(TAG, "initTimeView: ------3----");

                        // The registration is wrapped, so an exception here is logged and the loop
                        // goes on with the remaining packets.
                        try {
                            int finalI1 = i;
                            tvTime2.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    Log.d(TAG, "initTimeView: ------4----");
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    Log.d(TAG, "initTimeView: ------5----");
                                    timeStr2 = s + "";
                                    if (tabMode == 1) {
                                        if ("抢红包中..".equals("" + timeStr2)) {
                                            if (tvTime2.mTimerMap != null && tvTime2.mTimerMap.get(1) != null) {
                                                tvTime2.destroyTimer(1);
                                            }
                                        }

                                        if (mLocationMarker5 != null) {
                                            mLocationMarker5.remove();
                                        }

                                        mLocationMarker5 = mTencentMap2.addMarker(new MarkerOptions()
                                                .position(grabPoint2)
                                                .icon(BitmapDescriptorFactory.fromView(getMyView(data2.getData().getData().get(finalI1).getPacketsTop(), data2.getData().getData().get(finalI1).getPacketsName(), s + ""))));
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    Log.d(TAG, "initTimeView: ------6----");
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, "initTimeView: ---------" + e.toString());
                        }
                    } else if (data2.getData().getData().get(i).getPacketsTop() == 2) {

                        // packetsTop 2 drives tvTime3 under timer key 2 and the marker at
                        // grabPoint3.
                        mTime3 = DateFormatUtil.transForMilliSecond(data2.getData().getData().get(i).getStartTime()).intValue();

                        time3 = mTime3 - System.currentTimeMillis() / 1000;
                        tvTime3.init("%s", time3);
                        tvTime3.start(2);

                        int finalI2 = i;
                        tvTime3.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                timeStr3 = s + "";

                                if (tabMode == 1) {
                                    if ("抢红包中..".equals("" + timeStr3)) {
                                        if (tvTime3.mTimerMap != null && tvTime3.mTimerMap.get(2) != null) {
                                            tvTime3.destroyTimer(2);
                                        }

                                    }
                                    if (mLocationMarker6 != null) {
                                        mLocationMarker6.remove();
                                    }
                                    mLocationMarker6 = mTencentMap2.addMarker(new MarkerOptions()
                                            .position(grabPoint3)
                                            .icon(BitmapDescriptorFactory.fromView(getMyView(data2.getData().getData().get(finalI2).getPacketsTop(), data2.getData().getData().get(finalI2).getPacketsName(), s + ""))));
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    }
                }

    }

    /**
     * 处理拉取的数据
     */
    @Override
    protected void finishTask() {
        // Handles the nearby-packet response only while that tab is shown. With ret 200, a list of
        // packets draws each one and ends any running countdown, while an empty list starts a
        // countdown to the next batch. ret 406 logs the user out, and other codes are ignored.
        if (data != null && data.getRet() == 200) {
            if (tabMode == 0) {
                if (data.getData().getData().getList().isEmpty() == false ) {
                    for (int i = 0; i < data.getData().getData().getList().size(); i++) {
                        addMarkers(i);
                    }
                    // Packets are available, so the countdown container is hidden and the timer
                    // under whichever key is running is destroyed.
                    rlCountDown.setVisibility(View.GONE);
                    try {
                        if (tvCountDown.mTimerMap != null && tvCountDown.mTimerMap.get(0)!= null) {
                            tvCountDown.destroyTimer(0);
                        } else if (tvCountDown.mTimerMap != null && tvCountDown.mTimerMap.get(1)!= null){
                            tvCountDown.destroyTimer(1);
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "finishTask: ----"+e);
                        e.printStackTrace();
                    }

                } else {
                    Log.d(TAG, "finishTask: ");

                    // Milliseconds still to wait are the reply interval minus the absolute time
                    // since the last receive. Example: a 600000 ms interval with the last receive
                    // 120000 ms ago leaves 480000 ms, so t = 480 seconds.
                    int time = (int) (data.getData().getData().getRedPacketsReply()-Math.abs(System.currentTimeMillis() - data.getData().getData().getLastReceiveTime()));
                    int t = time/1000;
                    // first keeps repeated empty responses, such as those after a manual refresh,
                    // from restarting the countdown.
                    if (first == true) {
                        rlCountDown.setVisibility(View.VISIBLE);
                        Log.d(TAG, "finishTask: ------here---------");
                        tvCountDown.init("%s", t);
                        tvCountDown.start(1);
                        first = false;
                    }
                }

                //红包个数和倒计时时间存起来
                Log.d(TAG, "finishTask: ------ddddddd-----------");
                Log.d(TAG, "finishTask: ------0--num-----------" + data.getData().getData().getList().size());
                // red_num seeds the count that the packet dialogs lower, and count_down_ms keeps
                // the reply interval. Both are written for empty and non-empty lists.
                int num = data.getData().getData().getList().size();
                SharePreferenceUtil.setIntSP("red_num", num);
                Log.d(TAG, "finishTask: ------1--num-----------" + data.getData().getData().getList().size());
                SharePreferenceUtil.setIntSP("count_down_ms", data.getData().getData().getRedPacketsReply());
            }
        } else if (data != null && data.getRet() == 406) {
            // On 406 the login flag is cleared, a toast says the login expired, GuideActivity is
            // started and the hosting activity finishes.
            SharePreferenceUtil.setIsLogin(false);
            //重新登录
            ToastUtil.showShort(getContext(), "登录已经过期，请重新登录");
            startActivity(new Intent(getContext(), GuideActivity.class));
            getActivity().finish();
        }

    }

    /**
     * 处理第二个抢红包页面的数据
     */
    private void finishTask2() {

        // Uses the same structure for the grab response. With ret 200 and the grab tab shown, each
        // packet is handed to addMarkers2 with its packetsTop, name and index. ret 406 logs the
        // user out as in finishTask.
        if (data2 != null && data2.getRet() == 200) {
            if (tabMode == 1) {
                if (data2.getData().getData().isEmpty() == false) {
                    for (int i = 0; i < data2.getData().getData().size(); i++) {
                        addMarkers2(data2.getData().getData().get(i).getPacketsTop(), data2.getData().getData().get(i).getPacketsName(), "", i);
                    }

                }
            }

        } else if (data2 != null && data2.getRet() == 406) {
            SharePreferenceUtil.setIsLogin(false);
            //重新登录
            ToastUtil.showShort(getContext(), "登录已经过期，请重新登录");
            startActivity(new Intent(getContext(), GuideActivity.class));
            getActivity().finish();
        }


    }

    /**
     * Configures the nearby-tab map handle with map type 0 and no scale bar. It sets this fragment
     * as the marker click listener, so taps reach onMarkerClick.
     */
    private void initMapView() {
        mTencentMap = mMapView.getMap();
        mTencentMap.setMapType(0);
        mTencentMap.getUiSettings().setScaleViewEnabled(false);
        mTencentMap.setOnMarkerClickListener(this);
    }

    private void initMapView2() {
        // Gets the map again from the same MapView and applies the same settings, so taps from
        // both handles reach onMarkerClick.
        mTencentMap2 = mMapView.getMap();
        mTencentMap2.setMapType(0);
        mTencentMap2.getUiSettings().setScaleViewEnabled(false);
        mTencentMap2.setOnMarkerClickListener(this);
    }

    /**
     * Keeps up to two pages on each side of the current one alive and selects tab 1 at start,
     * which matches tabMode 0, the nearby packets. Later tab selections arrive at onTabSelect.
     */
    private void initViewPager() {
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), getApplicationContext());
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(mViewPager);
        mSlidingTab.setCurrentTab(1);
        mSlidingTab.setOnTabSelectListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_pager;
    }


    @Override
    public void onResume() {
        // On each resume the map view resumes, location updates restart, a new polling chain
        // starts and the estimate is fetched immediately. The new-message dot follows the
        // hasNewMessage preference.
        super.onResume();
        mMapView.onResume();
        startLocation();
        refresh5s();


        getGuJia();

        if (SharePreferenceUtil.getBooleanSP("hasNewMessage",false)){
            imgTip.setVisibility(View.VISIBLE);
        }else {
            imgTip.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        // Stops location updates and cancels the polling countdown, so no further estimate
        // requests are chained while paused.
        super.onPause();
        stopLocation();
        if (mSubscription!= null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void myLocation() {
        if (mLocation != null) {
            // The zoom shrinks as the circle grows: 15 - 0.6*(circleRange-700)/500 +
            // 0.1*(circleRange-700)/500, which is 15 minus 0.5 per extra 500. Example: circleRange
            // 700 gives 15 and 1200 gives 14.5. The two further CameraPosition arguments are both
            // 15.
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), (float) (15-0.6*(circleRange - 700)/500+ 0.1*(circleRange - 700)/500), 15, 15));
            mTencentMap.moveCamera(cu);
            Log.d(TAG, "myLocation: -----2------" + mLocation.getProvince());
            // Province, city, district and city code from the location are stored, then read back
            // and joined into grid_address. The defaults fill in any part missing from storage.
            SharePreferenceUtil.setStringSP("province", mLocation.getProvince());
            SharePreferenceUtil.setStringSP("city", mLocation.getCity());
            SharePreferenceUtil.setStringSP("district", mLocation.getDistrict());
            SharePreferenceUtil.setStringSP("cityCode", mLocation.getCityCode());

            address = SharePreferenceUtil.getStringSP("province", "北京") + SharePreferenceUtil.getStringSP("city", "北京市") + SharePreferenceUtil.getStringSP("district", "昌平区");
            SharePreferenceUtil.setStringSP("grid_address", address);
        }
    }

    /**
     * Requests updates at the administrative-area level, which provides the province, city and
     * district that myLocation stores. Results arrive in onLocationChanged until stopLocation runs
     * in onPause. mRequestParams keeps a text form of the request and the coordinate type.
     */
    private void startLocation() {
        //创建定位请求
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        //启动定位
        mLocationManager.requestLocationUpdates(request, this);
        mRequestParams = request.toString() + ", 坐标系=" + DemoUtils.toString(mLocationManager.getCoordinateType());
    }

    private void stopLocation() {
        mLocationManager.removeUpdates(this);
    }

    /**
     * Several entries check the network before navigating. For rl_city_grid the check only shows
     * the toast when offline, and nothing else happens.
     */
    @OnClick({R.id.rl_send_redpacket, R.id.rl_city_grid, R.id.rl_expand_range, R.id.rl_money, R.id.img_refresh_grab_redpacket, R.id.img_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_send_redpacket:
                if (!Utils.isNetworkConnected(getContext())) {
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                } else {
                    startActivity(new Intent(getContext(), FaRedPacketActivity.class));
                }

                break;
            case R.id.rl_city_grid:
                if (!Utils.isNetworkConnected(getContext())) {
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                } else {

                }


                break;
            case R.id.rl_expand_range:
                startActivity(new Intent(getContext(), InvitePartnersActivity.class));
                break;
            case R.id.rl_money:
                if (!Utils.isNetworkConnected(getContext())) {
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                } else {

                    startActivity(new Intent(getContext(), MyWalletActivity.class));
                }


                break;
            case R.id.img_refresh:

                // Refreshes the nearby tab. The pending list request is cancelled so its response
                // cannot draw onto the cleared map. The map is then cleared and the data reloaded
                // if a location is known, and the user marker is added again because clear()
                // removed it.
                if (redPacketListSubscription != null) {
                    redPacketListSubscription.unsubscribe();
                }

                mTencentMap.clear();
                if (mLocation != null) {
                    loadData();
                }
                myLocation();
                mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
                        .position(latLngLocation)
                        //指定定位点图标
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
                break;
            case R.id.img_refresh_grab_redpacket:

                // Takes the same steps for the grab tab on mTencentMap2, except that loadData2
                // runs without a location check and the user marker is added again through
                // mTencentMap.
                if (grabRedPacketSubscription != null) {
                    grabRedPacketSubscription.unsubscribe();
                }

                mTencentMap2.clear();
                loadData2();
                myLocation();

                //设置point图标
                mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
                        .position(latLngLocation)
                        //指定定位点图标
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
                break;
            default:
                break;
        }
    }


    @Override
    public void onLocationChanged(TencentLocation mLocation, int error, String reason) {
        // Only ERROR_OK updates state. Any other code shows a toast and keeps the previous
        // location.
        if (error == TencentLocation.ERROR_OK) {

            // The parameter shadows the field, hence this.mLocation. gpsLocation and
            // latLngLocation are rebuilt from the same coordinates, and the coordinates and place
            // name are stored as preferences.
            this.mLocation = mLocation;
            gpsLocation = new GPSLocation();
            gpsLocation.setLatitude(mLocation.getLatitude());
            gpsLocation.setLongitude(mLocation.getLongitude());

            //定位成功
            StringBuilder sb = new StringBuilder();
            sb.append("定位参数=").append(mRequestParams).append("\n");
            sb.append("(纬度=").append(mLocation.getLatitude()).append(",经度=")
                    .append(mLocation.getLongitude()).append(",精度=")
                    .append(mLocation.getAccuracy()).append("), 来源=")
                    .append(mLocation.getProvider()).append(", 地址=")
                    .append(mLocation.getAddress());

            //设置LatLng对象
            latLngLocation = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            SharePreferenceUtil.setStringSP("address_name", this.mLocation.getName());
            SharePreferenceUtil.setStringSP("getLongitude", String.valueOf(this.mLocation.getLongitude()));
            SharePreferenceUtil.setStringSP("getLatitude", String.valueOf(this.mLocation.getLatitude()));

            // The first successful update, when there is no user marker yet, adds the marker,
            // centres the camera and loads packets. Every later update only moves the marker, so
            // packets are reloaded by a refresh, a tab change or the end of the countdown, not by
            // movement.
            if (mLocationMarker == null) {
                //设置point图标
                mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
                        .position(latLngLocation)
                        //指定定位点图标
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));

                myLocation();
                loadData();

            } else {
                mLocationMarker.setPosition(latLngLocation);
            }
        } else {
            ToastUtils.showToast("定位失败，请检查设置或者重启APP");
        }


    }

    /**
     * Draws the nearby-tab circle centred on mLocation with radius circleRange, using a
     * translucent fill and outline whose alpha byte is 0x1A. It needs mLocation set; a clear() on
     * refresh removes the circle and loadData draws it again.
     */
    protected void addCircle() {
        LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        //在地图上添加底层圆
         circle = mTencentMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(circleRange)
                .fillColor(0x1A333333)
                .strokeColor(0x1A666666)
                .strokeWidth(1));

    }

    /**
     * Grab-tab counterpart of addCircle, drawn through mTencentMap2 with the same centre, radius
     * and colours.
     */
    protected void addCircle2() {
        LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        //在地图上添加底层圆
        circle2 = mTencentMap2.addCircle(new CircleOptions()
                .center(latLng)
                .radius(circleRange)
                .fillColor(0x1A333333)
                .strokeColor(0x1A666666)
                .strokeWidth(1));

    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed with the view. Each countdown timer is destroyed under the key
        // it was started with: 0 or 1 for the main countdown, and 0, 1 and 2 for the three grab
        // countdowns.
        mMapView.onDestroy();
        if (tvCountDown.mTimerMap != null && tvCountDown.mTimerMap.get(0)!=null){
            tvCountDown.destroyTimer(0);
        } else if (tvCountDown.mTimerMap != null && tvCountDown.mTimerMap.get(1)!=null){
            tvCountDown.destroyTimer(1);
        }
        if (tvTime1.mTimerMap != null && tvTime1.mTimerMap.get(0)!=null){
            tvTime1.destroyTimer(0);
        }
        if (tvTime2.mTimerMap != null && tvTime2.mTimerMap.get(1)!=null){
            tvTime2.destroyTimer(1);
        }
        if (tvTime3.mTimerMap != null && tvTime3.mTimerMap.get(2)!=null){
            tvTime3.destroyTimer(2);
        }

        super.onDestroyView();
    }


    /**
     * Opens a type 1 or type 3 packet. If captchaFirst sends the user to the captcha screen, it
     * stores a call that repeats this one and returns. Otherwise a RedpacketDialog shows the
     * poster and images, and its button hides the marker, lowers red_num and opens the detail
     * screen.
     */
    public void openRedPacket(Marker marker, int packetType, int packetId, String name, String imgUrl, String beanUrl, int advType) {
        if (captchaFirst(() -> openRedPacket(marker, packetType, packetId, name, imgUrl, beanUrl, advType))) {
            return;
        }

        //普通红包
            redpacketDialog = new RedpacketDialog(getContext(), packetType, name, imgUrl, beanUrl, new RedpacketDialog.RedpacketDialogListener() {
                @Override
                public void onClick(View view) {
                    // The index advances; onMarkerClick looks it up again from the next tapped marker.
                    if (packetType == 1) {
                        index1++;
                    } else if (packetType == 3) {
                        index2++;
                    }
                    marker.setVisible(false);

                    // If red_num is missing it defaults to -1, which becomes -2 and so does not
                    // reach the zero branch below.
                    num = SharePreferenceUtil.getIntSP("red_num", -1);
                    num--;
                    SharePreferenceUtil.setIntSP("red_num", num);
                    // For type 1, advType 1 opens RedPacketInfoActivity3 and advType 2, 3 or 4
                    // opens RedPacketInfoActivity. Any other advType opens no screen, though the
                    // marker is hidden and counted. Type 3 opens RedPacketInfoActivity without
                    // advType.
                    if (packetType == 1) {
                        if (advType == 1) {
                            startActivity(new Intent(getContext(), RedPacketInfoActivity3.class).putExtra("packetType", packetType).putExtra("packetId", packetId).putExtra("advType", advType));
                        } else if (advType == 3) {
                            startActivity(new Intent(getContext(), RedPacketInfoActivity.class).putExtra("packetType", packetType).putExtra("packetId", packetId).putExtra("advType", advType));
                        } else if (advType == 4) {
                            startActivity(new Intent(getContext(), RedPacketInfoActivity.class).putExtra("packetType", packetType).putExtra("packetId", packetId).putExtra("advType", advType));
                        } else if (advType == 2) {
                            startActivity(new Intent(getContext(), RedPacketInfoActivity.class).putExtra("packetType", packetType).putExtra("packetId", packetId).putExtra("advType", advType));
                        }
                    } else if (packetType == 3) {
                        startActivity(new Intent(getContext(), RedPacketInfoActivity.class).putExtra("packetType", packetType).putExtra("packetId", packetId));
                    }

                    // Opening the last counted packet starts the wait for the next batch, and
                    // last_time is stored. first is cleared so finishTask's empty-list branch does
                    // not start a second timer. The main countdown then runs under key 0 from the
                    // reply interval in seconds; for example, 600000 ms gives 600.
                    if (num == 0) {
                        Log.d(TAG, "onClick: ------ System.currentTimeMillis()-----" + System.currentTimeMillis());
                        SharePreferenceUtil.setIntSP("last_time", (int) System.currentTimeMillis());
                        first = false;
                        rlCountDown.setVisibility(View.VISIBLE);
                        tvCountDown.init("%s", data.getData().getData().getRedPacketsReply()/1000);
                        tvCountDown.start(0);
                    }
                    redpacketDialog.dismiss();
                }
            });

        // The normal packet dialog stays up when the user touches outside it, so it closes through
        // its button.
        redpacketDialog.setCanceledOnTouchOutside(false); //点击dialog外面不关闭
        redpacketDialog.show();
    }


   /**
    * Opens a type 4 packet through WishRedpacketDialog after the same captcha check. The listener
    * acts on what the dialog reports: a bean or btnState1 1 uses up the packet, and btnState1 0
    * shows a toast asking the user to wait.
    */
   public void openWishRedPacket(Marker marker, int packetId) {
       if (captchaFirst(() -> openWishRedPacket(marker, packetId))) {
           return;
       }
       wishRedpacketDialog = new WishRedpacketDialog(getContext(), packetId, new WishRedpacketDialog.RedpacketDialogListener() {
           @Override
           public void onClick(View view, OpenRedPacketBean.DataBeanX.DataBean bean, int btnState1) {
               //打开心愿红包
               if (bean != null) {
                   // With packet data, the marker is hidden, red_num is lowered and the detail
                   // screen receives the bean. packetType comes from the field type, which
                   // onMarkerClick set to 4.
                   marker.setVisible(false);
                   index3++;
                   Log.d(TAG, "onClick: ----------" + index3);
                   num = SharePreferenceUtil.getIntSP("red_num", -1);
                   num--;
                   Log.d(TAG, "onClick: -------num-----------" + num);
                   SharePreferenceUtil.setIntSP("red_num", num);
                   startActivity(new Intent(getContext(), RedPacketInfoActivity.class).putExtra("packetType", type).putExtra("packetId", packetId).putExtra("data", bean));
                   if (num == 0) {
                       SharePreferenceUtil.setIntSP("last_time", (int) System.currentTimeMillis());
                       Log.d(TAG, "onClick: ----hh----" + data.getData().getData().getRedPacketsReply()/1000);
                       first = false;
                       rlCountDown.setVisibility(View.VISIBLE);
                       tvCountDown.init("%s", data.getData().getData().getRedPacketsReply()/1000);
                       tvCountDown.start(0);
                   }
                   wishRedpacketDialog.dismiss();
               } else if (btnState1 == 1) {
                   // btnState1 1 uses up the packet without opening a detail screen. The count and
                   // the zero-count countdown are handled as in the branch above.
                   marker.setVisible(false);
                   index3++;
                   Log.d(TAG, "onClick: ----------" + index3);
                   num = SharePreferenceUtil.getIntSP("red_num", -1);
                   num--;
                   Log.d(TAG, "onClick: -------num-----------" + num);
                   SharePreferenceUtil.setIntSP("red_num", num);
                   if (num == 0) {
                       SharePreferenceUtil.setIntSP("last_time", (int) System.currentTimeMillis());
                       Log.d(TAG, "onClick: ----hh----" + data.getData().getData().getRedPacketsReply()/1000);
                       first = false;
                       rlCountDown.setVisibility(View.VISIBLE);
                       tvCountDown.init("%s", data.getData().getData().getRedPacketsReply()/1000);
                       tvCountDown.start(0);
                       wishRedpacketDialog.dismiss();
                   } else {
                       wishRedpacketDialog.dismiss();
                   }


               } else if (btnState1 == 0) {
                   // btnState1 0 only shows the toast; the dialog, the marker and the count are
                   // left untouched.
                   ToastUtil.showShort(getContext(), "正在获取红包信息，请稍等");
               }

           }
       },"","",Double.valueOf(0));



       // Unlike the normal packet dialog, this one can be dismissed by an outside touch or by
       // back.
       wishRedpacketDialog.setCanceledOnTouchOutside(true); //点击dialog外面关闭dialog
       wishRedpacketDialog.setCancelable(true);
       wishRedpacketDialog.show();
   }

    /**
     * Request code for the captcha screen, and the open call waiting for the captcha to pass.
     */
    private static final int CAPTCHA = 1;
    private Runnable afterCaptcha;

    /**
     * Once the marker taps counted in "rNum" reach the server's click number kept in "rNum1", or after a failed
     * captcha ("verify_close1"), AwakenRewardDialog's captcha comes first and the packet opens after a pass.
     */
    private boolean captchaFirst(Runnable open) {
        // Example: with rNum1 at 100, rNum 99 opens directly. rNum 100 goes to the captcha; it is
        // reached on the hundredth counted tap, since onMarkerClick counts before opening. An
        // rNum1 of 0 switches off the tap rule.
        int rNum1 = SharePreferenceUtil.getIntSP("rNum1", 0);
        if (!SharePreferenceUtil.getBooleanSP("verify_close1", false)
                && (rNum1 == 0 || SharePreferenceUtil.getIntSP("rNum", 0) < rNum1)) {
            return false;
        }
        // The pending call is kept for onActivityResult. If a second packet is tapped before a
        // result arrives, only the later call is kept.
        afterCaptcha = open;
        startActivityForResult(new Intent(getContext(), AwakenRewardDialog.class), CAPTCHA);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request code runs the pending call. A cancel or other result
        // leaves it stored until a later tap replaces it.
        if (requestCode == CAPTCHA && resultCode == Activity.RESULT_OK && afterCaptcha != null) {
            // A pass starts the tap count again.
            SharePreferenceUtil.setIntSP("rNum", 0);
            // The field is cleared before running because the call goes through captchaFirst again
            // and may store a new pending call. With rNum now 0, the packet opens unless
            // verify_close1 is true.
            Runnable open = afterCaptcha;
            afterCaptcha = null;
            open.run();
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Tab positions map inversely to tabMode: position 1 shows nearby packets (tabMode 0) and
     * position 0 shows grab packets (tabMode 1). The tabMode check skips reloading when the tab
     * already matches. Position 2 leaves tabMode unchanged and opens FaRedPacketActivity.
     */
    @Override
    public void onTabSelect(int position) {
        if (position == 1) {
            // The other tab's pending request is cancelled first, so its response cannot draw
            // markers after the switch.
            if (grabRedPacketSubscription != null) {
                grabRedPacketSubscription.unsubscribe();
            }
            if (tabMode != 0) {
                rlOpenRedpacket.setVisibility(View.VISIBLE);
                rlGrabRedpacket.setVisibility(View.GONE);
                // Switching to nearby clears through mTencentMap2 and reloads with loadData, which
                // redraws the circle and markers. The user marker is added again.
                mTencentMap2.clear();
                if (mLocation != null) {
                    loadData();
                }
                mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
                        .position(latLngLocation)
                        //指定定位点图标
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
                tabMode = 0;
            }
        }
        if (position == 0) {
            if (redPacketListSubscription != null) {
                redPacketListSubscription.unsubscribe();
            }
            if (tabMode != 1) {
                // Switching to grab clears through mTencentMap, loads grab packets if a location
                // is known and swaps the visible panels.
                mTencentMap.clear();
                if (mLocation != null) {
                    loadData2();
                }
                rlOpenRedpacket.setVisibility(View.GONE);
                rlGrabRedpacket.setVisibility(View.VISIBLE);
                mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
                        .position(latLngLocation)
                        //指定定位点图标
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
                tabMode = 1;
            }
        }

        if (position == 2) {
            try {
                // The calling thread sleeps 100 ms before the send screen opens.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(getContext(), FaRedPacketActivity.class));
        }

    }

    @Override
    public void onTabReselect(int position) {


    }

    private Subscription mSubscription;


    /**
     * Draws the i-th nearby packet at a random point within distance of the user and records it by
     * packetsType. Types 1, 3 and 4 each get their own icon and position list. Any other type only
     * uses up a random point.
     */
    private void addMarkers(int i) {

        LatLng point = null;

        // One random point within distance. It needs gpsLocation, which only a successful location
        // update sets.
        GPSLocation random = LocationUtils.GetRandomLocation(gpsLocation, distance);
        point = new LatLng(random.getLatitude(), random.getLongitude());


        if (data.getData().getData().getList().get(i).getPacketsType() == 1) {

            has1 = true;
            //添加图标
            if (tabMode == 0) {
                mLocationMarker1 = mTencentMap.addMarker(new MarkerOptions()
                        .position(point)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_red_packet1)))
                        .title("from bitmap"));

            }
            // The position is read back from mLocationMarker1 and appended together with listId1,
            // the name and image lists and advTypeList, so index k stays aligned across them.
            list1.add(mLocationMarker1.getPosition());
            listId1.add(data.getData().getData().getList().get(i).getId());
            nameList.add(data.getData().getData().getList().get(i).getUserName());
            imgList.add(data.getData().getData().getList().get(i).getPacketsImg());
            imgUserList.add(data.getData().getData().getList().get(i).getUserImg());
            advTypeList.add(data.getData().getData().getList().get(i).getPacketsAdvertiserId());
        } else if (data.getData().getData().getList().get(i).getPacketsType() == 3) {
            has2 = true;

            if (tabMode == 0) {
                //添加图标
                mLocationMarker2 = mTencentMap.addMarker(new MarkerOptions()
                        .position(point)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_red_packet2)))
                        .title("from bitmap"));

            }
            list2.add(mLocationMarker2.getPosition());

            listId2.add(data.getData().getData().getList().get(i).getId());
            nameList2.add(data.getData().getData().getList().get(i).getUserName());
            imgList2.add(data.getData().getData().getList().get(i).getPacketsImg());
            imgUserList2.add(data.getData().getData().getList().get(i).getUserImg());
            Log.d(TAG, "addMarkers: ----------" + data.getData().getData().getList().get(i).getUserImg());
        } else if (data.getData().getData().getList().get(i).getPacketsType() == 4) {

            // Type 4 is a wish packet, so only its position and id are recorded; onMarkerClick
            // opens it with openWishRedPacket.
            has4 = true;

            if (tabMode == 0) {
                //添加图标
                mLocationMarker3 = mTencentMap.addMarker(new MarkerOptions()
                        .position(point)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_red_packet3)))
                        .title("from bitmap"));
            }
            list3.add(mLocationMarker3.getPosition());
            listId3.add(data.getData().getData().getList().get(i).getId());
        }

    }

    /**
     * Places the grab packet at index i at a new random point and stores that point in grabPoint1,
     * 2 or 3 for packetsTop 1, 3 or 2, so the countdown watchers redraw the marker there. The
     * label is the latest timeStr for that packet, and the id replaces any earlier one for that
     * packetsTop.
     */
    private void addMarkers2(int packetsTop, String name, String time, int i) {

        if (data2.getData().getData().get(i).getPacketsTop() == 1) {
            GPSLocation random = LocationUtils.GetRandomLocation(gpsLocation, distance);
            grabPoint1 = new LatLng(random.getLatitude(), random.getLongitude());
            mLocationMarker4 = mTencentMap2.addMarker(new MarkerOptions()
                    .position(grabPoint1)
                    .icon(BitmapDescriptorFactory.fromView(getMyView(packetsTop, name, timeStr1))));
            list4.add(mLocationMarker4.getPosition());
            listId4 = data2.getData().getData().get(i).getId();
        } else if (data2.getData().getData().get(i).getPacketsTop() == 3) {
            GPSLocation random = LocationUtils.GetRandomLocation(gpsLocation, distance);
            grabPoint2 = new LatLng(random.getLatitude(), random.getLongitude());
            mLocationMarker5 = mTencentMap2.addMarker(new MarkerOptions()
                    .position(grabPoint2)
                    .icon(BitmapDescriptorFactory.fromView(getMyView(packetsTop, name, timeStr2))));
            list5.add(mLocationMarker5.getPosition());
            listId5 = data2.getData().getData().get(i).getId();
        } else if (data2.getData().getData().get(i).getPacketsTop() == 2) {

            GPSLocation random = LocationUtils.GetRandomLocation(gpsLocation, distance);
            grabPoint3 = new LatLng(random.getLatitude(), random.getLongitude());
            mLocationMarker6 = mTencentMap2.addMarker(new MarkerOptions()
                    .position(grabPoint3)
                    .icon(BitmapDescriptorFactory.fromView(getMyView(packetsTop, name, timeStr3))));
            list6.add(mLocationMarker6.getPosition());
            listId6 = data2.getData().getData().get(i).getId();

        }
    }

    /**
     * Positions of the three grab markers. addMarkers2 sets them, and the countdown watchers reuse
     * them on each redraw.
     */
    private LatLng grabPoint1;
    private LatLng grabPoint2;
    private LatLng grabPoint3;

    /**
     * Inflates a marker view with no parent for BitmapDescriptorFactory.fromView. packetsTop 1
     * gets the morning icon, 2 the night icon and 3 the afternoon icon, each with the time text.
     * packetsTop 4 gets the morning icon without a time, and the name is set for all.
     */
    protected View getMyView(int packetsTop, String name, String time) {
        //自定义view
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_marker, null);
        ImageView imgRedPacket = view.findViewById(R.id.img_red_packet);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvTime = view.findViewById(R.id.tv_time);
        if (packetsTop == 1) {
            imgRedPacket.setBackgroundResource(R.drawable.icon_morning);
            tvTime.setText(time);
        }
        if (packetsTop == 2) {
            imgRedPacket.setBackgroundResource(R.drawable.icon_night);
            tvTime.setText(time);
        }
        if (packetsTop == 3) {
            imgRedPacket.setBackgroundResource(R.drawable.icon_afternoo);
            tvTime.setText(time);
        }

        if (packetsTop == 4) {
            imgRedPacket.setBackgroundResource(R.drawable.icon_morning);
        }


        tvName.setText(name);

        return view;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Each tap on any marker raises the rNum preference and reports the click to the server
        // before the marker is resolved; captchaFirst then compares rNum with rNum1.
        int rNum = SharePreferenceUtil.getIntSP("rNum",0)+1;
        SharePreferenceUtil.setIntSP("rNum",rNum);
        staClickNum();
        if (list1.contains(marker.getPosition())) {

            type = 1;
            // The entry used is the tapped marker's, looked up by its position.
            index1 = list1.indexOf(marker.getPosition());
            int packetId = listId1.get(index1);
            openRedPacket(marker, type, packetId, nameList.get(index1),imgUserList.get(index1),imgList.get(index1),advTypeList.get(index1));
        } else if (list2.contains(marker.getPosition())) {
            type = 3;
            index2 = list2.indexOf(marker.getPosition());
            int packetId = listId2.get(index2);
            Log.d(TAG, "onMarkerClick: ----------" + imgUserList2.get(index2));
            openRedPacket(marker, type, packetId, nameList2.get(index2),imgUserList2.get(index2),imgList2.get(index2),-1);
        } else if (list3.contains(marker.getPosition())) {
            type = 4;
            index3 = list3.indexOf(marker.getPosition());
            int packetId = listId3.get(index3);
            openWishRedPacket(marker, packetId);

        } else {

            // Grab markers open the detail screen with the packet's id, the whole grab response,
            // the seconds left and the start time.
            if (list4.contains(marker.getPosition())) {

                type = 5;
                // The seconds left are recomputed from mTime1 at tap time, not taken from the
                // running countdown's text.
                time1 = mTime1 - System.currentTimeMillis() / 1000;
                startActivity(new Intent(getContext(), RedPacketInfoActivity.class).putExtra("packetType", type).putExtra("packetId", listId4).putExtra("data2",data2).putExtra("time",time1).putExtra("mTime", mTime1));
            }

            if (list5.contains(marker.getPosition())) {
                type = 6;
                time2 = mTime2 - System.currentTimeMillis() / 1000;
                startActivity(new Intent(getContext(), RedPacketInfoActivity.class).putExtra("packetType", type).putExtra("packetId", listId5).putExtra("data2",data2).putExtra("time",time2).putExtra("mTime",mTime2));
            }

            if (list6.contains(marker.getPosition())) {
                type = 7;
                time3 = mTime3 - System.currentTimeMillis() / 1000;
                startActivity(new Intent(getContext(), RedPacketInfoActivity.class).putExtra("packetType", type).putExtra("packetId", listId6).putExtra("data2",data2).putExtra("time",time3).putExtra("mTime",mTime3));
            }

        }


        return true;
    }

    /**
     * Fetches the server's click number. When it equals 100 it is stored in rNum1, which enables
     * the captcha check; any other value leaves rNum1 unchanged.
     */
    private void staClickNum() {
        String token = SharePreferenceUtil.getStringSP("userToken", "");
        RetrofitHelper.getDmkAPI()
                .getClickNum(token, "", "")
                .map(result -> result.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data1 -> {
                    this.data1 = data1;
                    if (data1.getData().getClickNum() == 100) {
                        SharePreferenceUtil.getIntSP("rNum1", 0);
                        SharePreferenceUtil.setIntSP("rNum1", this.data1.getData().getClickNum());
                    }


                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                });
    }

    private ClickNumBean.DataBeanX data1;
    private int count = 5;

    /**
     * 每5秒刷新一次获取估价
     */
    public void refresh5s() {

        // Starts a RxCountDown with count 5. When it completes, the previous estimate request is
        // cancelled, the estimate is fetched again and this method calls itself. The chain goes on
        // until mSubscription is unsubscribed in onPause or onDestroy; guMoneySubscription is set
        // by getGuJia, which onResume also calls.
        mSubscription = RxCountDown.countDown(count)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        //倒计时结束回调
                        guMoneySubscription.unsubscribe();
                        getGuJia();
                        refresh5s();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });

    }
    @Override
    public void onDestroy() {
        // Cancels the polling chain in case the fragment is destroyed while it is still running.
        if (mSubscription!= null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }


        super.onDestroy();
    }

    private View mRedPacketDialogView;
    private RedPacketViewHolder mRedPacketViewHolder;
    private CustomDialog mRedPacketDialog;

    /**
     * Shows the big red packet dialog with a fixed sender name, image and greeting.
     */
    public void showDialog() {
        showRedPacketDialog(new RedPacketEntity("示例官方", "http://upload.example/20171205180511192.png", "大吉大利，激励红包"));
    }
    public void showRedPacketDialog(RedPacketEntity redPacketEntity) {
        // The dialog view, holder and dialog are created on first use and then reused, and each
        // call sets the data and the listener again. The dialog cannot be cancelled by back, so it
        // closes through its close button.
        if (mRedPacketDialogView == null) {
            mRedPacketDialogView = View.inflate(getContext(), R.layout.dialog_red_packet, null);
            mRedPacketViewHolder = new RedPacketViewHolder(getContext(), mRedPacketDialogView);
            mRedPacketDialog = new CustomDialog(getContext(), mRedPacketDialogView, R.style.custom_dialog);
            mRedPacketDialog.setCancelable(false);
        }
        mRedPacketViewHolder.setData(redPacketEntity);
        mRedPacketViewHolder.setOnRedPacketDialogClickListener(new OnRedPacketDialogClickListener() {
            @Override
            public void onCloseClick() {
                mRedPacketDialog.dismiss();
            }

            @Override
            public void onOpenClick() {

                // The claim request is sent 1500 ms after the open tap, through a Handler on the
                // thread that delivered the click.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getBigRedpacket();
                    }
                }, 1500);

            }
        });
        mRedPacketDialog.show();
    }

    /**
     * 领取大红包
     */
    private void getBigRedpacket() {
        String token = SharePreferenceUtil.getStringSP("userToken", "");
        RetrofitHelper.getDmkAPI()
                .getBigRedpacket(token, "", "")
                .compose(this.<ResultBean>bindToLifecycle())
                .map(result -> result.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    this.result = result;
                    // On code 1 the opening animation stops, the open button hides and bigMoney
                    // from the latest estimate is shown in 元. Otherwise the animation stops and a
                    // failure toast shows. A network error also stops the animation and shows a
                    // network toast.
                    if (this.result.getCode() == 1) {
                        mRedPacketViewHolder.stopAnim();
                        mRedPacketViewHolder.mIvOpen.setVisibility(View.GONE);
                        mRedPacketViewHolder.mTvMoney.setText(bigMoney + " 元");
                    } else {
                        mRedPacketViewHolder.stopAnim();
                        ToastUtils.showToast("领取失败");
                    }
                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                    mRedPacketViewHolder.stopAnim();
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                });
    }

}
