// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.model.LatLng (native renderer, cannot run here):
// a point in degrees, equal to any other LatLng with the same coordinates.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {

    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
