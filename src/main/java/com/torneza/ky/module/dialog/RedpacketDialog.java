/*
 * The constructor only stores its arguments. onCreate then sets the layout, binds the views with
 * ButterKnife, writes the name and starts the two Glide loads, so nothing is drawn before the
 * dialog is first created. Taps on img_open and img_close both come into one handler that picks by
 * view id.
 */
package com.torneza.ky.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torneza.ky.R;

/**
 * 普通红包弹窗：a type 1 or 3 packet's sender and picture; "开" goes to the listener, "×" closes.
 */
public class RedpacketDialog extends Dialog {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_packet)
    ImageView imgPacket;

    private Context context;
    private String name;
    private String imgUrl;
    private String beanUrl;
    private RedpacketDialogListener listener;

    public RedpacketDialog(Context context, int id, String name, String imgUrl, String beanUrl, RedpacketDialogListener listener) {
        // Applies the dialog theme from R.style rather than the context's default.
        super(context, R.style.dialog);
        this.context = context;
        this.name = name;
        this.imgUrl = imgUrl;
        this.beanUrl = beanUrl;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redpacket);
        // Binding has to follow setContentView, because it looks the views up in the content just
        // set. Before that the fields are null and the lines below would fail.
        ButterKnife.bind(this);
        tvName.setText(name);
        // Glide.with(context) ties both loads to that context; the avatar and the packet picture
        // load independently.
        Glide.with(context).load(imgUrl).into(imgAvatar);
        Glide.with(context).load(beanUrl).into(imgPacket);
    }

    @OnClick({R.id.img_open, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_open:
                // The dialog stays open after "开", so dismissing it after opening is up to the
                // listener.
                listener.onClick(view);
                break;
            case R.id.img_close:
                dismiss();
                break;
            default:
                // Only the two ids above are bound to this handler.
                break;
        }
    }

    public interface RedpacketDialogListener {
        void onClick(View view);
    }
}
