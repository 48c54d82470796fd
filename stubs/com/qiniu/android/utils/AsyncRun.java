// Stands in for Qiniu's com.qiniu.android.utils.AsyncRun (uploads only to Qiniu's servers): runs code on the main looper.
package com.qiniu.android.utils;

import android.os.Handler;
import android.os.Looper;

public class AsyncRun {

    public static void runInMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
