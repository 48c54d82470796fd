// Stands in for Tencent's location SDK com.tencent.map.geolocation.TencentLocationListener (native code, cannot run
// here): told each fix, or an error code (0 = ERROR_OK) with its reason.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
