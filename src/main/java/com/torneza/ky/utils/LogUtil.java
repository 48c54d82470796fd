/*
 * Writes every message at error level under one tag; a null message logs as "null".
 */
package com.torneza.ky.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ky";

    public static void all(String message) {
        Log.e(TAG, message + "");
    }
}
