// Stands in for Tencent's location SDK com.tencent.map.geolocation.TencentLocationManager (native code, cannot run
// here). It is the device: after each request it posts one fix to the listener on the given looper (the main looper
// by default), read from the settings ky.location.latitude / longitude / province / city / district / name
// (/ citycode); with no ky.location.latitude it posts error 404 with a reason. removeUpdates drops what is pending.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    public static final int COORDINATE_TYPE_WGS84 = 0, COORDINATE_TYPE_GCJ02 = 1;
    private static TencentLocationManager instance;
    private final Map<TencentLocationListener, Handler> requests = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int getCoordinateType() {
        return COORDINATE_TYPE_GCJ02;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.getMainLooper());
    }

    /** Returns 0: the request is taken. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Handler handler = new Handler(looper);
        requests.put(listener, handler);
        handler.post(() -> {
            String latitude = System.getProperty("ky.location.latitude", "");
            if (latitude.isEmpty()) {
                listener.onLocationChanged(null, 404, "no fix: ky.location.latitude is not set");
            } else {
                double longitude = Double.parseDouble(System.getProperty("ky.location.longitude", "0"));
                listener.onLocationChanged(new TencentLocation(request, Double.parseDouble(latitude), longitude), TencentLocation.ERROR_OK, "");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = requests.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
