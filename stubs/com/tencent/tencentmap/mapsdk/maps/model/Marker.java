// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.model.Marker (native renderer, cannot run here):
// a marker on the map, shown by the MapView as a child view tagged with this marker.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface Marker {

    LatLng getPosition();

    void setPosition(LatLng position);

    void setVisible(boolean visible);

    void remove();
}
