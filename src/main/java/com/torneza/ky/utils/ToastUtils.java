/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.torneza.ky.utils;

import android.widget.Toast;

import com.torneza.ky.BaseApplicaton;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(BaseApplicaton.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
