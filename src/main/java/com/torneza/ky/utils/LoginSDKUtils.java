package com.torneza.ky.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * WeChat sign-in through ShareSDK. GuideActivity passes itself: the result comes back to its
 * PlatformActionListener methods.
 */
public class LoginSDKUtils {

    public static void wechatLogin(PlatformActionListener activity) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(activity);
        wechat.showUser(null);
    }
}
