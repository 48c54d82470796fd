// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.MapView (native renderer, cannot run here): a plain
// view that draws its map's circles on a blank ground and places each marker's view (its children, each tagged with
// its Marker) by projecting the marker's LatLng (Web Mercator) around the camera target at the camera zoom.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEEEBE3);
    }

    public TencentMap getMap() {
        return map;
    }

    // Nothing runs between frames here, so the lifecycle calls have nothing to pause or resume.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** The world's width in pixels at the camera zoom (256 dp at zoom 0). */
    private double world() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private double x(LatLng p) {
        return (p.longitude - map.getCameraPosition().target.longitude) / 360 * world() + getWidth() / 2.0;
    }

    private double y(LatLng p) {
        return (mercator(map.getCameraPosition().target.latitude) - mercator(p.latitude)) / (2 * Math.PI) * world() + getHeight() / 2.0;
    }

    private static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / 2;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng p = ((Marker) child.getTag()).getPosition();
            int l = (int) Math.round(x(p) - child.getMeasuredWidth() / 2.0);
            int t = (int) Math.round(y(p) - child.getMeasuredHeight() / 2.0);
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        for (CircleOptions circle : map.circles) {
            double metresPerPixel = 2 * Math.PI * 6378137 * Math.cos(Math.toRadians(camera.target.latitude)) / world();
            float r = (float) (circle.getRadius() / metresPerPixel);
            float cx = (float) x(circle.getCenter()), cy = (float) y(circle.getCenter());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
