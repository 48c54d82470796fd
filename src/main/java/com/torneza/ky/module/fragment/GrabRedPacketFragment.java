/*
 * Shows a map centred on the device's position, with a marker and a fixed-radius circle placed
 * from location fixes. Location updates run only between onResume and onPause, and the MapView
 * gets the fragment's start, resume, pause, stop and view-destroy callbacks passed on.
 * onLocationChanged keeps the latest good fix in mLocation, which myLocation and addCircle read.
 * The marker and circle belong to the current view's map and are dropped in onDestroyView. The
 * refresh button moves the camera back to the last fix.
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
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class GrabRedPacketFragment extends RxLazyFragment implements TencentLocationListener {
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_city_grid)
    RelativeLayout rlCityGrid;
    @BindView(R.id.mapviewOverlay)
    MapView mMapView;
    @BindView(R.id.rl_send_redpacket)
    RelativeLayout rlSendRedpacket;
    @BindView(R.id.rl_expand_range)
    RelativeLayout rlExpandRange;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    Unbinder unbinder;
    String TAG = "GrabRedPacketFragment";
    private TencentMap mTencentMap;
    private TencentLocationManager mLocationManager;
    private TencentLocation mLocation;
    private String mRequestParams;
    private Marker mLocationMarker;
    private Circle mAccuracyCircle;

    private static final String[] NAMES = new String[]{"GEO", "NAME", "ADMIN AREA", "POI"};
    private static final int DEFAULT = 2;

    /**
     * Matches NAMES by index. Because mIndex starts at DEFAULT (2), mLevel starts as LEVELS[2],
     * which is 3.
     */
    private static final int[] LEVELS = new int[]{0, 1, 3, 4};
    private int mIndex = DEFAULT;
    private int mLevel = LEVELS[mIndex];

    public static GrabRedPacketFragment newIntance() {
        return new GrabRedPacketFragment();
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The map and the location manager must be ready before onResume starts location updates,
        // since startLocation and onLocationChanged use both.
        initMapView();
        mLocationManager = TencentLocationManager.getInstance(getContext());
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // isPrepared and isVisible come from the base class. Clearing isPrepared after the first
        // pass means the init calls run once per created view, even if lazyLoad is called again.
        if (!isPrepared || !isVisible) {
            return;
        }
        initRefreshLayout();
        initRecyclerView();
        isPrepared = false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_grab_red_packet;
    }

    private void initMapView() {
        mTencentMap = mMapView.getMap();
        mTencentMap.setMapType(0);
        UiSettings uiSettings = mTencentMap.getUiSettings();
        uiSettings.setScaleViewEnabled(false);
    }

    @Override
    protected void initRecyclerView() {

    }

    @Override
    protected void initRefreshLayout() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Paired with stopLocation in onPause, so this fragment is registered as a listener only
        // while resumed.
        startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        stopLocation();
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

    public void myLocation() {
        // Does nothing until a successful fix has arrived; after that it moves the camera in one
        // step to the last fix, using fixed camera values.
        if (mLocation != null) {
            CameraUpdate cameraSigma =
                    CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 15, 15, 15));
            mTencentMap.moveCamera(cameraSigma);
        }
    }

    //启动定位
    private void startLocation() {

        // A new default request is built on each resume.
        TencentLocationRequest request = TencentLocationRequest.create();

        mLocationManager.requestLocationUpdates(request, this);

        // The request description is logged here and also appended to the text built in
        // onLocationChanged.
        mRequestParams = request.toString() +
                ", 坐标系=" +
                DemoUtils.toString(mLocationManager.getCoordinateType());
        Log.d(TAG, "startLocation: ------------"+mRequestParams);
    }

    private void stopLocation() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        Log.d(TAG, "onLocationChanged: -----grab-e--"+i);
        // Fixes with any other code are ignored, so mLocation keeps the last good fix and the
        // marker stays where it was.
        if (i == TencentLocation.ERROR_OK) {
            mLocation = tencentLocation;
            final StringBuilder sb = new StringBuilder();
            sb.append("定位参数=").append(mRequestParams).append("\n")
                    .append("(纬度=").append(tencentLocation.getLatitude())
                    .append(",经度=").append(tencentLocation.getLongitude())
                    .append(",精度=").append(tencentLocation.getAccuracy())
                    .append("), 来源=").append(tencentLocation.getProvider())
                    .append(", 地址=").append(tencentLocation.getAddress());
            LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            // The first fix on this view creates the marker and moves the camera once. Later fixes
            // only move the marker, so the camera does not follow.
            if (mLocationMarker == null) {
                mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.position)));
                myLocation();
            } else {
                mLocationMarker.setPosition(latLng);
            }
            // Called on every good fix, but returns at once after the first.
            addCircle();
        }
    }

    private Circle circle;

    protected void addCircle() {
        // The circle is drawn once, at the first fix on this view, and stays there. This needs
        // mLocation non-null, which holds because it is only called after a successful fix.
        if (circle != null) {
            return;
        }
        LatLng center = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        circle = mTencentMap.addCircle(new CircleOptions().
                center(center).
                radius(700).
                fillColor(0x1a333333).
                strokeColor(0x1a666666).
                strokeWidth(1));
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onDestroyView() {
        // The map is destroyed with the view. The marker and circle are cleared with it, so the
        // next view's first fix adds new ones to its own map rather than calling setPosition on
        // the old marker. mLocation is kept.
        mMapView.onDestroy();
        mLocationMarker = null;
        circle = null;
        super.onDestroyView();

    }

    @OnClick({R.id.rl_money, R.id.rl_expand_range, R.id.img_refresh, R.id.rl_city_grid, R.id.rl_send_redpacket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_refresh:
                // Recentres on the last fix; before the first fix the tap has no effect.
                myLocation();
                break;
        }
    }
}
