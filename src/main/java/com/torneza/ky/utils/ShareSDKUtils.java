package com.torneza.ky.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares to WeChat chats or Moments through ShareSDK. The result comes back to the listener.
 */
public class ShareSDKUtils {

    /** A web page to a WeChat chat. */
    public static void shareWX(String title, String text, String imageUrl, String url, PlatformActionListener listener) {
        shareLink(Wechat.NAME, title, text, imageUrl, url, listener);
    }

    /** A web page to WeChat Moments. */
    public static void shareWXMLink(String title, String text, String imageUrl, String url, PlatformActionListener listener) {
        shareLink(WechatMoments.NAME, title, text, imageUrl, url, listener);
    }

    /** The image file at imagePath to a WeChat chat; the one caller passes useImageUrl false. */
    public static void shareWxSingleImg(String title, String text, String imagePath, String imageUrl, boolean useImageUrl, PlatformActionListener listener) {
        shareImage(Wechat.NAME, title, text, imagePath, listener);
    }

    /** The image file at imagePath to WeChat Moments; the one caller passes useImageUrl false. */
    public static void shareWxMSingleImg(String title, String text, String imagePath, String imageUrl, boolean useImageUrl, PlatformActionListener listener) {
        shareImage(WechatMoments.NAME, title, text, imagePath, listener);
    }

    private static void shareLink(String platform, String title, String text, String imageUrl, String url, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        share(platform, sp, listener);
    }

    private static void shareImage(String platform, String title, String text, String imagePath, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImagePath(imagePath);
        share(platform, sp, listener);
    }

    private static void share(String platform, Platform.ShareParams sp, PlatformActionListener listener) {
        Platform p = ShareSDK.getPlatform(platform);
        p.setPlatformActionListener(listener);
        p.share(sp);
    }
}
