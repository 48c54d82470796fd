/*
 * Answers whether a network is usable by deferring to CommonUtil.isNetworkAvailable.
 */
package com.torneza.ky.utils;

import android.content.Context;

public class Utils {

    public static boolean isNetworkConnected(Context context) {
        return CommonUtil.isNetworkAvailable(context);
    }
}
