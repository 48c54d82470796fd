// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.model.Circle (native renderer, cannot run here):
// a circle drawn on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface Circle {

    double getRadius();
}
