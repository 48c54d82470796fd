/*
 * Shows a Tencent map that follows the device's location while the fragment is resumed.
 * finishCreateView sets up the map and fetches the location manager. onResume registers this
 * fragment for location updates and onPause removes it, with the map view's lifecycle forwarded at
 * each step. Each successful fix stores the location and places or moves a marker; the first fix
 * also centres the camera and draws one range circle. onDestroyView clears the marker and circle
 * so a recreated view repeats that first-fix work, and the refresh button recentres the camera on
 * the last fix.
 */
package com.torneza.ky.module.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torneza.ky.R;
import com.torneza.ky.base.RxLazyFragment;
import com.torneza.ky.utils.DemoUtils;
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

public class OpenRedPacketFragment extends RxLazyFragment implements TencentLocationListener {
  @BindView(R.id.mapviewOverlay)
  MapView mMapView;

  @BindView(R.id.rl_money)
  RelativeLayout rlMoney;
  @BindView(R.id.rl_expand_range)
  RelativeLayout rlExpandRange;
  @BindView(R.id.img_refresh)
  ImageView imgRefresh;
  @BindView(R.id.rl_city_grid)
  RelativeLayout rlCityGrid;
  @BindView(R.id.rl_send_redpacket)
  RelativeLayout rlSendRedpacket;

  String TAG="OpenRedPacketFragment";
  /**
   * Last successful fix; stays null until the first ERROR_OK callback, and failed callbacks leave
   * the previous value in place.
   */
  private TencentLocation mLocation;
  private TencentMap mTencentMap;
  private Marker mLocationMarker;// 定位图标标记
  private Circle mAccuracyCircle;// 定位精度圈
  public TencentLocationManager mLocationManager;
  /**
   * Text of the current request and coordinate type, rebuilt on each startLocation and put into
   * the description built for each fix.
   */
  private String mRequestParams;
  private Circle circle;// 当前位置周围的范围圆
  @BindView(R.id.tv_money)
  TextView tvMoney;
  private static final String[] NAMES = {"GEO", "NAME", "ADMIN AREA", "POI"};
  private static final int[] LEVELS = {0, 1, 3, 4};
  private int mIndex = 2;
  /**
   * mIndex starts at 2, so this starts as LEVELS[2], which is 3.
   */
  private int mLevel = LEVELS[mIndex];
  private static final int DEFAULT = 2;
  Unbinder unbinder;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_get_red_packet;
  }

  @Override
  public void finishCreateView(Bundle state) {
    // initMapView reads mMapView, so the views must already be bound when this runs; the manager
    // fetched next is the one onResume uses to start updates.
    initMapView();
    mLocationManager = TencentLocationManager.getInstance(getContext());
    isPrepared = true;
    /** 初始化资源 */
    lazyLoad();

  }

  @Override
  protected void lazyLoad() {
    // Runs only when the view is ready and the fragment is visible. Clearing isPrepared afterwards
    // means a later visibility change does not run it again until the flag is set back.
    if (!isPrepared || !isVisible) {
      return;
    }
    initRefreshLayout();
    initRecyclerView();
    /** 防止多次加载 */
    isPrepared = false;
  }

  @Override
  protected void initRefreshLayout() {

  }

  @Override
  protected void initRecyclerView() {

  }

  /**
   * 初始化地图
   */
  private void initMapView() {
    // Keeps the map handle that the later marker, circle and camera calls use.
    mTencentMap = mMapView.getMap();
    mTencentMap.setMapType(0);//设置底图样式
    mTencentMap.getUiSettings().setScaleViewEnabled(false);//禁止显示比例尺
  }

  @Override
  public void onResume() {
    super.onResume();
    // Updates are requested on every resume and removed on every pause, so fixes arrive only while
    // the fragment is resumed.
    mMapView.onResume();
    startLocation();
    Log.d(TAG, "onResume: --------------");
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
    stopLocation();
    Log.d(TAG, "onPause: -----open------");
  }

  @Override
  public void onStart() {
    super.onStart();
    mMapView.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    mMapView.onStop();
  }

  /**
   * 定位
   */
  public void myLocation() {
    Log.d(TAG, "myLocation: ----------" + mLocation);
    // Before the first fix there is nothing to move to, so a refresh tap does nothing.
    if (mLocation != null) {
      //移动地图至自己的位置
      CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 15f, 15f, 15f));
      mTencentMap.moveCamera(cameraUpdate);
    }
  }

  /**
   * 开始定位
   */
  private void startLocation() {
    // 创建定位请求
    TencentLocationRequest request = TencentLocationRequest.create();
    //注册定位监听
    mLocationManager.requestLocationUpdates(request, this);
    //打印log
    mRequestParams = request.toString()
        + ", 坐标系=" + DemoUtils.toString(mLocationManager.getCoordinateType());
    Log.d(TAG, "startLocation: ------------" + mRequestParams);
  }

  /**
   * 停止定位
   */
  private void stopLocation() {
    // 移除定位请求
    mLocationManager.removeUpdates(this);
  }

  @Override
  public void onLocationChanged(TencentLocation location, int error, String reason) {
    Log.d(TAG, "onLocationChanged: -----open-e--" + error);
    // Any other error code is ignored; the marker, circle and mLocation keep their previous state.
    if (error == TencentLocation.ERROR_OK) {
      // 定位成功
      mLocation = location;

      StringBuilder sb = new StringBuilder();
      sb.append("定位参数=").append(mRequestParams).append("\n");
      sb.append("(纬度=").append(location.getLatitude()).append(",经度=").append(location.getLongitude()).append(",精度=").append(location.getAccuracy()).append("), 来源=").append(location.getProvider())
          .append(", 地址=").append(location.getAddress());

      LatLng la = new LatLng(location.getLatitude(), location.getLongitude());
      // The marker is added and the camera moved only on the first fix on this view. Later fixes
      // only move the marker.
      if (mLocationMarker == null) {
        // 第一次定位, 将地图中心点移动至当前位置
        mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
            .position(la).icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
        myLocation();
      } else {
        // 更新当前位置
        mLocationMarker.setPosition(la);
      }

      // Called on every fix, but it returns once a circle exists. The circle therefore keeps the
      // centre of the first fix on this view.
      addCircle();
    }
  }

  protected void addCircle( ) {
    if (circle != null) {
      return;
    }
    // Reads mLocation, which onLocationChanged assigns before calling this, so the centre is the
    // first fix that reached this view.
    LatLng latLng=new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
    circle = mTencentMap.addCircle(new CircleOptions().center(latLng)
        .radius(700)
        //填充颜色
        .fillColor(0x1a333333)
        //边框颜色
        .strokeColor(0x1a666666)
        .strokeWidth(1));
  }

  @Override
  public void onStatusUpdate(String name, int status, String desc) {
  }

  @Override
  public void onDestroyView() {
    // Resetting marker and circle makes the next view's first fix add a fresh marker, move the
    // camera and draw a new circle on the new map, instead of updating objects from the destroyed
    // one.
    mMapView.onDestroy();
    mLocationMarker = null;
    circle = null;
    super.onDestroyView();

  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void finishTask() {

  }

  @OnClick({R.id.rl_money, R.id.rl_expand_range, R.id.img_refresh, R.id.rl_city_grid, R.id.rl_send_redpacket})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_money:
        break;
      case R.id.rl_expand_range:
        break;
      // Only the refresh id acts, recentring on the last fix; the other listed ids reach a case
      // that does nothing.
      case R.id.img_refresh:
        myLocation();
        break;
      case R.id.rl_city_grid:
        break;
      case R.id.rl_send_redpacket:
        break;
    }
  }
}
