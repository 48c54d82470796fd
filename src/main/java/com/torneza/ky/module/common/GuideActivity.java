/*
 * Runs a first-launch guide pager and the login screen behind it. initViews fills a ViewPager with
 * five drawable pages and a matching row of indicator dots, asks for storage, phone and location
 * permissions, and on first open starts a one-shot Tencent location request whose province, city
 * and district go into preferences. Tapping the login area shows a progress dialog and calls
 * checkState, which either fills fixed account fields or starts WeChat login through ShareSDK,
 * whose callbacks come back through handleMessage. Both routes meet in loadData, which posts the
 * user fields, IMEI and stored location to the login API, and finishTask, which saves the returned
 * profile and opens the next screen.
 */
package com.torneza.ky.module.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.torneza.ky.BaseApplicaton;
import com.torneza.ky.R;
import com.torneza.ky.adapter.GuideAdapter;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.GuoShenBean;
import com.torneza.ky.entity.LoginBean;
import com.torneza.ky.module.activity.BindPhoneActivity;
import com.torneza.ky.module.activity.LoginActivity;
import com.torneza.ky.module.activity.ProtocolActivity;
import com.torneza.ky.module.dialog.CustomProgressDialog;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.DisplayUtil;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.LoginRequestUtils;
import com.torneza.ky.utils.LoginSDKUtils;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.SystemUiVisibilityUtil;
import com.torneza.ky.utils.ToastUtil;
import com.torneza.ky.utils.ToastUtils;
import com.mob.tools.utils.UIHandler;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxPermissionsTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own pager listener, location listener, ShareSDK listener and Handler callback, so
 * all results arrive in methods of this one object.
 */
public class GuideActivity extends RxBaseActivity implements ViewPager.OnPageChangeListener, TencentLocationListener, PlatformActionListener, Handler.Callback {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.btn_guide)
    Button btnGuide;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_prot)
    TextView tvProt;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    /**
     * Holds drawable resource ids rather than addresses; its length fixes both the page count and
     * the dot count.
     */
    private int[] imageUrls;
    private List<View> imgList;
    /**
     * Number of indicator dots, also used as the modulus that maps a pager position to a dot in
     * onPageSelected.
     */
    private int pointSize;
    private int currentPos;
    /**
     * Requested together with request code 1, but only when write-storage permission is missing,
     * since initViews checks just that one.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Unbinder unbinder;
    private ApplicationInfo appInfo;
    /**
     * Keeps startLocation and stopLocation from registering or removing the listener twice.
     */
    private boolean mStarted;
    private TencentLocationManager mLocationManager;
    private CustomProgressDialog customProgressDialog;
    private String url;
    /**
     * Written by the loadData subscriber and read by finishTask right after, so finishTask sees
     * the latest login reply.
     */
    private LoginBean.DataBeanX data;
    private int selectRes = R.drawable.shape_dots_select2;
    private int unSelcetRes = R.drawable.shape_dots_default2;
    private String userCountry = "";
    private String imei = null;
    /**
     * Set to true only in checkState's matching branch; finishTask uses it to choose between
     * CheckingActivity and MainActivity and to store the isChecking preference.
     */
    private boolean isChecking = false;
    private GuoShenBean.DataBeanX bean;
    /**
     * These five user fields are filled either by checkState's fixed values or by handleMessage
     * from the WeChat platform data, and loadData reads them.
     */
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;
    private String userToken;
    private String mRequestParams;
    private TencentMap mTencentMap;
    private ActivityInfo info;
    private static final String TAG = "GuideActivity";
    /**
     * Every ShareSDK callback uses this same what value; handleMessage tells complete, error and
     * cancel apart by arg1 = 1, 2 or 3.
     */
    private static final int MSG_ACTION_CCALLBACK = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    public void initToolBar() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // 隐藏状态栏
        SystemUiVisibilityUtil.hideStatusBar(getWindow(), true);
        viewPager.setOnPageChangeListener(this);
        imgList = new ArrayList<>();
        imageUrls = new int[]{R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5,};
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvProtocol.getPaint().setAntiAlias(true);//抗锯齿
        // On later launches the login button and protocol row show at once; on first open they
        // stay hidden until the last page is selected.
        if (!SharePreferenceUtil.isFirstOpen()) {
            rlLogin.setVisibility(View.VISIBLE);
            llProtocol.setVisibility(View.VISIBLE);
        }
        //初始化点数量
        pointSize = imageUrls.length;
        //创建点,移除之前添加的点(保证内容正确)
        if (indicator.getChildCount() != 0) {
            indicator.removeAllViewsInLayout();
        }
        for (int i = 0; i < pointSize; i++) {
            //1创建一个小圆点对象
            View point = new View(this);
            //2给小圆点设置背景
            point.setBackgroundResource(unSelcetRes);
            //3给指定大小-->布局参数-->LayoutParams
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DisplayUtil.dp2px(this, 8), DisplayUtil.dp2px(this, 8));
            // The margin is 18 raw pixels, while the dot size itself is converted from 8 dp.
            layoutParams.leftMargin = 18;
            //4将小圆点的布局参数设置给小圆点对象
            point.setLayoutParams(layoutParams);
            point.setEnabled(false);
            //5将小圆点添加到指定容器中
            indicator.addView(point);
        }
        //将第一个小圆点着色
        indicator.getChildAt(0).setBackgroundResource(selectRes);
        for (int i = 0; i < imageUrls.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(imageUrls[i]).into(imageView);
            imgList.add(imageView);
        }

        //创建适配器对象
        GuideAdapter guideAdapter = new GuideAdapter(imgList);
        //给ViewPager设置适配器
        viewPager.setAdapter(guideAdapter);

        if (ContextCompat.checkSelfPermission(GuideActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //多个权限一起申请
            ActivityCompat.requestPermissions(GuideActivity.this, PERMISSIONS, 1);

        }
        //如果不是第一次开启app,就不创建定位管理类
        if (SharePreferenceUtil.isFirstOpen()) {
            mLocationManager = TencentLocationManager.getInstance(this);
            startLocation(null);
        }
        getChannel();

    }

    /**
     * Loads the manifest metadata that checkState reads for the UMENG_CHANNEL value; if the lookup
     * throws, appInfo stays null.
     */
    private void getChannel() {
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(
                            getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Waits 1000 ms on the current thread's looper, then opens LoginActivity and closes this
     * screen.
     */
    private void enterApp() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }

        }, 1000);
    }

    /**
     * 在滚动的时候被回调
     *
     * @param position
     * @param positionOffset       偏移值 0~1
     * @param positionOffsetPixels 偏移值 0~1 对应的像素
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 页面选中时被回调，position是被选中的页面索引
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Maps the pager position onto a dot index; with five pages, position 7 gives 7 % 5 = 2.
        int realPos = position % pointSize;
        currentPos = realPos;
        //切换小圆点
        //取消所有小圆点着色
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundResource(unSelcetRes);
        }
        //为当前小圆点着色
        indicator.getChildAt(realPos).setBackgroundResource(selectRes);
        if (SharePreferenceUtil.isFirstOpen()) {
            // Only the last page (index 4 of 5) reveals the login controls on first open; swiping
            // back hides them again.
            if (realPos == imgList.size() - 1) {
                rlLogin.setVisibility(View.VISIBLE);
                llProtocol.setVisibility(View.VISIBLE);
            } else {
                rlLogin.setVisibility(View.GONE);
                llProtocol.setVisibility(View.GONE);
            }
        }


    }

    /**
     * viewpager状态发生变化被回调
     *
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The View parameter lets this serve as a click handler and is ignored; the request delivers
     * results on the main looper.
     */
    public void startLocation(View view) {
        if (!mStarted) {
            mStarted = true;
            // 创建定位请求
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setAllowGPS(true)
                    .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);//表示获取经纬度、地址、省、市、区等信息
            mLocationManager.requestLocationUpdates(request, this, this.getMainLooper());
        }
    }

    public void stopLocation(View view) {
        if (mStarted) {
            mStarted = false;
            mLocationManager.removeUpdates(this);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        stopLocation(null);
        super.onDestroy();
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A good fix is stored and listening stops, so only one result is kept; on an error a
        // toast shows and updates keep coming until a fix succeeds or the screen is destroyed.
        if (error == TencentLocation.ERROR_OK) {
            SharePreferenceUtil.setStringSP("province", tencentLocation.getProvince());
            SharePreferenceUtil.setStringSP("city", tencentLocation.getCity());
            SharePreferenceUtil.setStringSP("district", tencentLocation.getDistrict());
            stopLocation(null);
        } else {
            ToastUtils.showToast("定位失败");
        }
    }


    @OnClick({R.id.rl_login, R.id.tv_protocol})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_login:
                // This dialog must exist before checkState runs, because its failure and finish
                // paths dismiss it without a null check.
                customProgressDialog = new CustomProgressDialog(this, "登陆中");
                customProgressDialog.show();
                checkState();
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;

        }
    }

    private void checkState() {
        // bindToLifecycle ties the request to this activity, the reply is reduced to its data
        // part, and the network call runs on the io scheduler with results handled on the main
        // thread.
        RetrofitHelper.getCheckingAPI()
                .getCheckingState()
                .compose(this.bindToLifecycle())
                .map(guoShen -> guoShen.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    bean = dataBean;
                    if (bean != null && bean.getData() != null) {
                        if (bean.getData().getIsChecking() != null && bean.getData().getIsApp() != null) {
                            Log.d(TAG, "checkState: ---");
                            // The fixed-account branch needs isChecking to equal "是" and isNewApp
                            // to contain the channel joined with the version number, e.g. channel
                            // "abc" and version 12 must appear as "abc12"; every other reply, and
                            // any request error, falls back to WeChat login.
                            if (bean.getData().getIsChecking().equals("是") && bean.getData().getIsNewApp().contains(appInfo.metaData.getString("UMENG_CHANNEL") + RxDeviceTool.getAppVersionNo(this))) {
                                isChecking = true;
                                userId = "111";
                                userName = "测试账号";
                                userIcon = "http://avatar.example/test/132";
                                userGender = "m";
                                userToken = "10086";
                                // Without phone-state permission the IMEI cannot be read, so the
                                // login stops here and the user must tap login again after
                                // granting it.
                                if (lacksPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                                    RxPermissionsTool.with(this)
                                            .addPermission(Manifest.permission.READ_PHONE_STATE)
                                            .initPermission();
                                    ToastUtils.showToast("请允许权限开关哦，否则登录不了");
                                    customProgressDialog.dismiss();
                                    return;
                                }
                                imei = RxDeviceTool.getDeviceIdIMEI(BaseApplicaton.getInstance());
                                loadData();
                            } else {
                                LoginSDKUtils.wechatLogin(this);
                                Log.d(TAG, "checkState: ------请求。额-------");

                            }

                        } else {
                            LoginSDKUtils.wechatLogin(this);
                        }
                    } else {
                        LoginSDKUtils.wechatLogin(this);
                    }
                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                    LoginSDKUtils.wechatLogin(this);

                });

    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.d(TAG, "onComplete: ----");
        // Instead of acting on the result here, hands it to handleMessage through UIHandler, with
        // arg1 = 1 and the platform as the payload.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.d(TAG, "onError: -----");
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.d(TAG, "onCancel: ---");
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches on arg1 rather than what, since every message shares MSG_ACTION_CCALLBACK.
        switch (msg.arg1) {
            case 1: {
                ToastUtil.showShort(this, "授权成功");
                Platform platform = (Platform) msg.obj;
                // Copies the authorized WeChat profile and token from the platform's stored data
                // into the fields loadData sends.
                userId = platform.getDb().getUserId();
                userName = platform.getDb().getUserName();
                userIcon = platform.getDb().getUserIcon();
                userGender = platform.getDb().getUserGender();
                userToken = platform.getDb().getToken();
                if (lacksPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                    RxPermissionsTool.with(this)
                            .addPermission(Manifest.permission.READ_PHONE_STATE)
                            .initPermission();
                    ToastUtils.showToast("请允许权限开关哦，否则登录不了");
                    customProgressDialog.dismiss();
                    // As in checkState, a missing phone-state permission ends this attempt; the
                    // user must tap login again.
                    return false;
                }
                imei = RxDeviceTool.getDeviceIdIMEI(BaseApplicaton.getInstance());
                loadData();
            }
            break;
            case 2: {
                ToastUtils.showToast("授权登陆失败");
                customProgressDialog.dismiss();
                // Error and cancel both close this screen instead of leaving the user on it.
                finish();
            }
            break;
            case 3: {
                ToastUtils.showToast("授权登陆取消");
                customProgressDialog.dismiss();
                finish();
            }
            break;
        }
        return false;
    }

    @Override
    public void loadData() {
        // These defaults apply when no location was ever stored, for example when the first-launch
        // fix failed; the sent address is then "北京市北京市昌平区".
        String province = SharePreferenceUtil.getStringSP("province", "北京市");
        String city = SharePreferenceUtil.getStringSP("city", "北京市");
        String district = SharePreferenceUtil.getStringSP("district", "昌平区");
        // A null gender is replaced before LoginRequestUtils.sexdivide converts it for the
        // request.
        if (userGender == null) {
            userGender = "m";
        }
        RetrofitHelper.getWxLoginAPI()
                .getLogin(userId, "", "", imei, userName, SharePreferenceUtil.getStringSP("CLIENT_ID", ""), userIcon, LoginRequestUtils.sexdivide(userGender), province + city + district)
                .compose(this.bindToLifecycle())
                .map(loginBean -> loginBean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeanX -> {
                    data = dataBeanX;
                    finishTask();
                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                    customProgressDialog.dismiss();

                });

    }

    /**
     * Called only from the loadData success path, once data holds the reply.
     */
    @Override
    public void finishTask() {
        customProgressDialog.dismiss();
        if (data != null) {
            // Only code 1 counts as success; any other code shows the server's getContext text as
            // a toast.
            if (data.getCode() == 1) {
                ToastUtil.showShort(this, "登录成功");
                SharePreferenceUtil.setStringSP("nickName", data.getData().getUserName());
                SharePreferenceUtil.setStringSP("sex", data.getData().getUserSex());
                SharePreferenceUtil.setStringSP("userPhoto", data.getData().getUserImg());
                SharePreferenceUtil.setStringSP("userToken", data.getData().getToken());
                SharePreferenceUtil.setStringSP("id", data.getData().getId() + "");
                SharePreferenceUtil.setStringSP("inviteCode", data.getData().getUserInvitationCode() + "");
                SharePreferenceUtil.setStringSP("PID", data.getData().getPid());
                SharePreferenceUtil.setStringSP("FID", data.getData().getUserFid() + "");
                // Converts the user's range level to a red-packet range: level 1 gives 1000, level
                // 3 gives (3 − 1) × 500 + 1000 = 2000.
                SharePreferenceUtil.setIntSP("redpacket_range", (data.getData().getUserRange() - 1) * 500 + 1000);

                // An empty or null phone number means the account still needs binding.
                if ((data.getData().getUserPhone() != null) && (!data.getData().getUserPhone().equals(""))) {
                    //账号已绑定手机
                    if (isChecking) {
                        SharePreferenceUtil.setBooleanSP("isChecking", true);
                        startActivity(new Intent(this, CheckingActivity.class));
                        finish();
                    } else {
                        SharePreferenceUtil.setBooleanSP("isChecking", false);
                        startActivity(new Intent(this, MainActivity.class));
                        finish();

                    }
                } else {
                    //绑定手机
                    startActivity(new Intent(this, BindPhoneActivity.class));
                }
            } else {
                ToastUtils.showToast(data.getContext() + "");
            }
        } else {
            ToastUtils.showToast("登录失败");
        }
    }


    /**
     * True only when the check returns PERMISSION_DENIED.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
