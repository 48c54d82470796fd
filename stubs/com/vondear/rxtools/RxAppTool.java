// Stands in for RxTools' com.vondear.rxtools.RxAppTool (not on Maven Central): hands an APK to the package installer.
package com.vondear.rxtools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class RxAppTool {

    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
