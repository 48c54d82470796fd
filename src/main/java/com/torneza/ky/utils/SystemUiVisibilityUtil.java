/*
 * Adds or clears the window's fullscreen flag, which hides or shows the status bar of that window
 * only.
 */
package com.torneza.ky.utils;

import android.view.Window;
import android.view.WindowManager;

public class SystemUiVisibilityUtil {

    public static void hideStatusBar(Window window, boolean enable) {
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
