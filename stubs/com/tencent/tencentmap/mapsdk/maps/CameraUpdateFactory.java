// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory (native renderer, cannot run
// here): makes camera moves.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
