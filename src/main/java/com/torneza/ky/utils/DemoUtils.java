package com.torneza.ky.utils;

import com.tencent.map.geolocation.TencentLocationManager;

/**
 * Names for the location SDK's values, for log text.
 */
public class DemoUtils {

    /** The name of a coordinate type. */
    public static String toString(int coordinateType) {
        return coordinateType == TencentLocationManager.COORDINATE_TYPE_WGS84 ? "WGS84" : "GCJ02";
    }
}
