// Stands in for Tencent's location SDK com.tencent.map.geolocation.TencentLocationRequest (native code, cannot run
// here): what a fix should hold. The default level gives the coordinates; ADMIN_AREA adds name, address, province,
// city and district.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    int level;
    boolean allowGPS;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    public String toString() {
        return "TencentLocationRequest{level=" + level + ", allowGPS=" + allowGPS + "}";
    }
}
