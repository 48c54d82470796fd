// Stands in for RxTools' com.vondear.rxtools.view.dialog.RxDialogChooseImage (not on Maven Central): a dialog
// offering the camera or the gallery; the picture comes back to the activity's onActivityResult.
package com.vondear.rxtools.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vondear.rxtools.RxPhotoTool;

public class RxDialogChooseImage extends Dialog {

    public enum LayoutType {
        TITLE
    }

    /**
     * type is ignored in this stub, which always shows one title and three text rows, whereas
     * RxTools picks its layout by it.
     */
    public RxDialogChooseImage(Activity activity, LayoutType type) {
        super(activity);
        setTitle("选择图片");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        addChoice(layout, "拍照", () -> RxPhotoTool.openCameraImage(activity));
        addChoice(layout, "从相册选择", () -> RxPhotoTool.openLocalImage(activity));
        addChoice(layout, "取消", null);
        setContentView(layout);
    }

    private void addChoice(LinearLayout layout, String label, Runnable action) {
        TextView choice = new TextView(getContext());
        choice.setText(label);
        choice.setTextSize(18);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        choice.setPadding(pad, pad, pad, pad);
        choice.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        layout.addView(choice);
    }
}
