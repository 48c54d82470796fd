// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.model.CameraPosition (native renderer, cannot run
// here): where the map looks. This renderer draws north up and flat, so tilt and bearing are not kept.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
