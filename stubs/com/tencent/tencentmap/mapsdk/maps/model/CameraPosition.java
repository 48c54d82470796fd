// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.model.CameraPosition (native renderer, cannot run
// here): where the map looks. This renderer draws north up and flat, so tilt and bearing are kept but not drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom, tilt, bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
