/*
 * The holder binds the dialog's views with ButterKnife, fills them from a RedPacketEntity and
 * sends the two button taps to one listener. A tap on open starts a flip animation that repeats
 * until stopAnim cancels it. A tap on close always stops it first. The listener must be set before
 * the first tap, because both branches call it without a null check.
 */
package com.torneza.ky.widget.wxRedpacketDialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torneza.ky.R;

/**
 * 仿微信红包弹窗的视图：sender, message, the "开" button (it spins while the packet is being opened) and the amount.
 */
public class RedPacketViewHolder {

    /**
     * These fields are filled by ButterKnife.bind in the constructor and are null before it.
     */
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    /**
     * Public, so the owner can hide the button or stop its spin once the packet result is known.
     */
    @BindView(R.id.iv_open)
    public ImageView mIvOpen;
    /**
     * Public for the same reason: the amount is written from outside once the packet is opened.
     */
    @BindView(R.id.tv_money)
    public TextView mTvMoney;

    private Context mContext;
    private OnRedPacketDialogClickListener mListener;
    /**
     * Created on the first open tap and reused afterwards.
     */
    private ObjectAnimator mOpenAnim;

    public RedPacketViewHolder(Context context, View view) {
        mContext = context;
        // Binding also wires the @OnClick method below to both image views.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_close, R.id.iv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Stops the spin before the listener may dismiss the dialog, so no repeating
                // animation is left running.
                stopAnim();
                mListener.onCloseClick();
                break;
            case R.id.iv_open:
                if (mOpenAnim == null) {
                    // Turns the button around its vertical axis, a full 360 degrees every 800 ms.
                    mOpenAnim = ObjectAnimator.ofFloat(mIvOpen, "rotationY", 0, 360);
                    mOpenAnim.setDuration(800);
                    // Repeats without end; only stopAnim ends it.
                    mOpenAnim.setRepeatCount(ValueAnimator.INFINITE);
                }
                // Starting an animation that is already running restarts it from 0 degrees.
                mOpenAnim.start();
                // Runs right after the spin starts, so the button keeps turning while the open
                // request is in progress.
                mListener.onOpenClick();
                break;
            default:
                break;
        }
    }

    /** Shows a packet not yet opened. */
    public void setData(RedPacketEntity entity) {
        Glide.with(mContext).load(entity.avatar).into(mIvAvatar);
        mTvName.setText(entity.name);
        mTvMsg.setText(entity.remark);
        // Clears any amount left from an earlier packet, because the same holder can show another
        // one.
        mTvMoney.setText("");
        // Shows the open button again in case an earlier result hid it.
        mIvOpen.setVisibility(View.VISIBLE);
    }

    public void setOnRedPacketDialogClickListener(OnRedPacketDialogClickListener listener) {
        mListener = listener;
    }

    public void stopAnim() {
        if (mOpenAnim != null) {
            // cancel leaves the button at the angle it had reached, so it is turned back to 0
            // next.
            mOpenAnim.cancel();
            // Does nothing before the first open tap, when there is no animator.
            mIvOpen.setRotationY(0);
        }
    }
}
