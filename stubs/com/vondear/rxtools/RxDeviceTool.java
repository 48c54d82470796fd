// Stands in for RxTools' com.vondear.rxtools.RxDeviceTool (not on Maven Central): device facts from the system services.
package com.vondear.rxtools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class RxDeviceTool {

    /** The app's versionCode, or -1 when the package manager does not know the app. */
    public static int getAppVersionNo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** The IMEI as the TelephonyManager gives it (needs READ_PHONE_STATE). */
    public static String getDeviceIdIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
