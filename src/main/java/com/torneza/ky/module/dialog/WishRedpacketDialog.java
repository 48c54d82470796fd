/*
 * Shows the name and avatar passed in, then starts the claim request as soon as onCreate has bound
 * the views. The reply is handled on the main thread and sets either bean or btnState1. It also
 * rewrites the texts and avatar. The tap handler reads bean and btnState1 whenever it runs, so
 * what the listener gets depends on whether the reply has arrived yet.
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
import com.torneza.ky.entity.OpenRedPacketBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 心愿红包弹窗：claims the packet as soon as it shows. "开" tells the listener the claimed packet, or (no packet)
 * btnState1 0 while the claim is under way and 1 once the server refused it.
 */
public class WishRedpacketDialog extends Dialog {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private Context context;
    private int packetId;
    private RedpacketDialogListener listener;
    private String name;
    private String imgUrl;
    /**
     * Null until a reply with code 1 arrives. It stays null after a refusal or a failed request.
     */
    private OpenRedPacketBean.DataBeanX.DataBean bean;
    /**
     * A request that fails with an error only logs and leaves this at 0. So 0 with a null bean
     * means either still waiting or failed.
     */
    private int btnState1 = 0;

    public WishRedpacketDialog(Context context, int packetId, RedpacketDialogListener listener, String name, String imgUrl, Double money) {
        super(context, R.style.dialog);
        this.context = context;
        this.packetId = packetId;
        this.listener = listener;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wish_redpacket);
        ButterKnife.bind(this);
        tvName.setText(name);
        Glide.with(context).load(imgUrl).into(imgAvatar);
        // Started after binding, because the reply callback writes straight into tvName, tvMsg and
        // tvMoney.
        openRedPacket();
    }

    /**
     * 领取心愿红包
     */
    private void openRedPacket() {
        // An empty token is sent if none is stored; sign and requestTime go out as empty strings.
        String token = SharePreferenceUtil.getStringSP("userToken", "");
        RetrofitHelper.openRedPacketAPI()
                .getRedPacket(token, "", "", packetId)
                .map(result -> result.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Code 1 means the claim succeeded. The server's sender name and avatar then
                    // replace the ones passed to the constructor.
                    if (data.getCode() == 1) {
                        bean = data.getData();
                        tvName.setText(bean.getGRedPacketsModel().getUserName());
                        Glide.with(context).load(bean.getGRedPacketsModel().getUserImg()).into(imgAvatar);
                        tvMsg.setText(bean.getGRedPacketsModel().getPacketsContent());
                        // The text is the string form of getReceiveMoney() followed by " 元".
                        tvMoney.setText(bean.getReceiveMoney() + " 元");
                    } else {
                        // The refusal is recorded before its message is shown, so a tap after this
                        // point reports 1.
                        btnState1 = 1;
                        tvMsg.setText(data.getContext());
                    }
                }, throwable -> {
                    // Only the message is logged; the views keep whatever they showed before.
                    LogUtil.all(throwable.getMessage());
                });
    }

    @OnClick({R.id.img_open})
    public void onViewClicked(View view) {
        // Passes the current bean and btnState1 as they stand, so bean can be null here.
        listener.onClick(view, bean, btnState1);
    }

    public interface RedpacketDialogListener {
        void onClick(View view, OpenRedPacketBean.DataBeanX.DataBean bean, int btnState1);
    }
}
