/*
 * A bottom-anchored, full-width share sheet whose two image buttons dismiss it and start a share
 * through ShareSDKUtils. The type given at construction picks the helpers: 1 passes a fixed title
 * and text plus imgUrlOrLink to shareWX or shareWXMLink, 2 passes imgUrlOrLink to shareWxSingleImg
 * or shareWxMSingleImg, and any other value only dismisses. The dialog itself is the
 * PlatformActionListener, so the outcome returns through onComplete, onError or onCancel. Each
 * callback posts a Message tagged 1, 2 or 3 to UIHandler with this dialog as callback, and
 * handleMessage shows the matching toast.
 */
package com.torneza.ky.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.torneza.ky.R;
import com.torneza.ky.utils.ShareSDKUtils;
import com.torneza.ky.utils.ToastUtils;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;
import java.util.List;

public class InviteFriendsDialog extends Dialog implements View.OnClickListener, PlatformActionListener, Handler.Callback {

    private static final String TAG = "InviteFriendsDialog";
    private EditText userName, userPassword;
    private Button cancleBtn, confirmBtn;
    private Context context;
    private RedpacketDialogListener listener;
    private List<String> stringList;
    private String mImgUrl;
    private String mUserId;
    private String mTitle;
    private String mContent;
    private String mFlag;
    private String mHtmlUrl;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_wechat_circle)
    ImageView imgWechatCircle;
    /**
     * Values 1 and 2 select the share helpers in onViewClicked; other values share nothing.
     */
    private final int type;
    private final String imgUrlOrLink;

    public InviteFriendsDialog(Context context, int type, String imgUrlOrLink) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.type = type;
        this.imgUrlOrLink = imgUrlOrLink;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_awaken);
        // Binding also routes clicks on the two images to onViewClicked through
        // InviteFriendsDialog_ViewBinding.
        ButterKnife.bind(this);
        init();
        initView();
    }

    @OnClick({R.id.img_wechat, R.id.img_wechat_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wechat:
                // The sheet is dismissed before the share starts, so it is gone whatever the
                // outcome; the callbacks still reach this object because it is passed as the
                // listener.
                dismiss();
                if (type == 1) {
                    ShareSDKUtils.shareWX("好多米", "领不完的现金红包，不封顶的佣金，懒人赚钱神器，您还在等什么？", null, imgUrlOrLink, this);
                } else if (type == 2) {
                    ShareSDKUtils.shareWxSingleImg("好多米", "", imgUrlOrLink, "", false, this);
                }
                break;
            case R.id.img_wechat_circle:
                dismiss();
                if (type == 1) {
                    ShareSDKUtils.shareWXMLink("好多米", "领不完的现金红包，不封顶的佣金，懒人赚钱神器，您还在等什么？", null, imgUrlOrLink, this);
                } else if (type == 2) {
                    ShareSDKUtils.shareWxMSingleImg("好多米", "", imgUrlOrLink, "", false, this);
                }
                break;
        }
    }

    //----------------------------------微信分享回调----------------------------------------
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // arg1 carries the outcome code (1 success, 2 error, 3 cancel) and obj the platform. The
        // toast is raised from handleMessage as UIHandler dispatches it, not inside the callback.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.arg1 = 2;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
        Log.d(TAG, "onError: ----------" + platform + throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Codes outside 1 to 3 match no case and show nothing.
        switch (message.arg1) {
            case 1: {
                // 成功
                Log.d(TAG, "--------jdisfugfjgj--------分享成功----------");
                ToastUtils.showToast("分享成功");
            }
            break;
            case 2: {
                // 失败
                ToastUtils.showToast("分享失败");
                Log.d(TAG, "-------------------分享失败-------------------");
            }
            break;
            case 3: {
                // 取消
                ToastUtils.showToast("分享取消");
            }
            break;

        }
        // For a Handler.Callback, false means the message is not fully handled, so the dispatching
        // Handler's own handleMessage may also run.
        return false;
    }


    private void init() {
        Window window = getWindow();
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height makes the sheet span the
        // screen width at the bottom, as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    private void initView() {
    }

    public interface RedpacketDialogListener {
        void onClick(View v);
    }
}
