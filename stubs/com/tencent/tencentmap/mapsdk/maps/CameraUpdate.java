// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.CameraUpdate (native renderer, cannot run here):
// a camera move for TencentMap.moveCamera.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
