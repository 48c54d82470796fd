// Stands in for Tencent's map SDK com.tencent.tencentmap.mapsdk.maps.UiSettings (native renderer, cannot run here).
// This renderer draws no scale bar, so there is nothing for the switch to hide.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    public void setScaleViewEnabled(boolean enabled) {
    }
}
