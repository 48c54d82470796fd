// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.TencentMap (native renderer, cannot run here):
// keeps the markers, circles and camera of its MapView, which draws them; a tap on a marker's view goes to the
// marker-click listener.
package com.tencent.tencentmap.mapsdk.maps;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK, which draws markers inside its native map, this stub shows each marker as an
 * Android child view of its MapView and keeps circles only as their options, which the MapView
 * paints.
 */
public class TencentMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<CircleOptions> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private OnMarkerClickListener markerClickListener;

    TencentMap(MapView view) {
        this.view = view;
    }

    /** This renderer has one plain base map for every type. */
    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.requestLayout();
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        LinearLayout child = new LinearLayout(view.getContext());
        child.setOrientation(LinearLayout.VERTICAL);
        child.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            icon.setImageBitmap(options.getIcon().getBitmap(view.getContext()));
        }
        child.addView(icon);
        Marker marker = new Marker() {
            private LatLng position = options.getPosition();

            @Override
            public LatLng getPosition() {
                return position;
            }

            @Override
            public void setPosition(LatLng position) {
                this.position = position;
                view.requestLayout();
            }

            @Override
            public void setVisible(boolean visible) {
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void remove() {
                view.removeView(child);
            }
        };
        child.setTag(marker);
        child.setOnClickListener(v -> {
            if (markerClickListener != null) {
                // The listener's boolean result is ignored here, whereas the SDK uses it to tell
                // whether the click was consumed.
                markerClickListener.onMarkerClick(marker);
            }
        });
        view.addView(child);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        circles.add(options);
        view.invalidate();
        // The returned Circle only reports the radius from its options and cannot change or remove
        // the circle, unlike the SDK's Circle.
        return options::getRadius;
    }

    /** Removes every marker and circle. */
    public void clear() {
        circles.clear();
        view.removeAllViews();
        view.invalidate();
    }
}
