package com.torneza.ky.widget.wxRedpacketDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog of the given theme showing the given view.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
