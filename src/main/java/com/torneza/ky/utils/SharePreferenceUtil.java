/*
 * Reads and writes typed values in one private preferences file, fetched through the application
 * instance on every call. Each setter writes with apply(). isFirstOpen keeps its per-run answer in
 * two static fields.
 */
package com.torneza.ky.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torneza.ky.BaseApplicaton;

/**
 * The app's stored settings, in one SharedPreferences file.
 */
public class SharePreferenceUtil {

    private static final String NAME = "config";

    /**
     * The application instance that last answered isFirstOpen; a different instance means a new
     * run of the app.
     */
    private static BaseApplicaton openedBy;
    /**
     * The answer cached for the current run.
     */
    private static boolean firstOpen;

    /**
     * Looked up each time rather than kept, so it needs BaseApplicaton.getInstance() to be set
     * before any read or write.
     */
    private static SharedPreferences sp() {
        return BaseApplicaton.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringSP(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setStringSP(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getIntSP(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setIntSP(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBooleanSP(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBooleanSP(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void setIsLogin(boolean isLogin) {
        setBooleanSP("isLogin", isLogin);
    }

    /**
     * Whether this run of the app is its first: the answer holds for the whole run, the next run is no longer first.
     */
    public static boolean isFirstOpen() {
        // On a fresh install the first call reads the default true, stores false and returns true
        // for the rest of the run. The next run reads false.
        if (openedBy != BaseApplicaton.getInstance()) {
            openedBy = BaseApplicaton.getInstance();
            firstOpen = getBooleanSP("firstOpen", true);
            // Written straight after the read, so later reads from storage in this run already see
            // false, while the cached answer stays true.
            setBooleanSP("firstOpen", false);
        }
        return firstOpen;
    }
}
