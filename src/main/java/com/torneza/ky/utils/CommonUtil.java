/*
 * Holds two unrelated helpers: a check for a connected network, and a lookup that lets a JVM
 * system property override any of four known base addresses.
 */
package com.torneza.ky.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false both when there is no active network (a null info) and when one exists but
        // is not connected.
        return info != null && info.isConnected();
    }

    /**
     * An outside address as the code gives it, or what its setting (a system property) points it at.
     */
    public static String address(String given) {
        // Matching is exact, so any other string, even one that differs only in a trailing slash,
        // is returned unchanged. A null argument throws NullPointerException, as any switch on a
        // String does. When the property is unset, the given address comes back.
        switch (given) {
            case "https://app-server.example/garp/":
                return System.getProperty("ky.server", given);
            case "http://hn1.api.okayapi.com/":
                return System.getProperty("ky.checking", given);
            case "http://gw-api.pinduoduo.com/":
                return System.getProperty("ky.goods", given);
            case "http://qrcdn.example/":
                return System.getProperty("ky.images", given);
            default:
                return given;
        }
    }
}
