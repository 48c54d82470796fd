/*
 * A dialog that shows a message next to an animated wait image. The constructor only stores the
 * context and text. onCreate inflates the layout, binds both views, then intView sets the text and
 * attaches the loading animation, so the message is fixed once the dialog is built.
 */
package com.torneza.ky.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.ky.R;

/**
 * 类说明：显示等待的dialog
 */
public class CustomProgressDialog extends Dialog {

    private String message;
    private Context context;

    private static CustomProgressDialog dialog;
    @BindView(R.id.wait)
    ImageView waitImage;
    @BindView(R.id.tv_message)
    TextView tv_message;
    private View rootView;

    public CustomProgressDialog(Context context, String message) {
        super(context, R.style.dialog2);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_custom_progress);
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        tv_message.setText(message);
        Animation operatingAnim= AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        // setAnimation attaches the animation so it runs when the view is next drawn, instead of
        // starting it at once as startAnimation would.
        waitImage.setAnimation(operatingAnim);
    }

}
