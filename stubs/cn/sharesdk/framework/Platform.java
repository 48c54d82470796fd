// Stands in for ShareSDK's cn.sharesdk.framework.Platform (Mob's own repository, not Maven Central). WeChat is an
// outside service, so here: showUser signs in the user given by the settings ky.wechat.id / name / avatar / gender /
// token (onCancel when ky.wechat.id is empty or unset), and share checks the params for what the share type needs and
// records them in lastShared / lastSharedTo. Listeners are told later on the main looper, off the caller's stack.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFOR = 8, ACTION_SHARE = 9;

    /** The params of the last share asked of any platform, and that platform's name. */
    public static ShareParams lastShared;
    public static String lastSharedTo;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in (a null account means the current user) and fills getDb(). */
    public void showUser(String account) {
        String id = System.getProperty("ky.wechat.id", "");
        if (!id.isEmpty()) {
            db.userId = id;
            db.userName = System.getProperty("ky.wechat.name");
            db.userIcon = System.getProperty("ky.wechat.avatar");
            db.userGender = System.getProperty("ky.wechat.gender");
            db.token = System.getProperty("ky.wechat.token");
        }
        main.post(() -> {
            if (listener != null && id.isEmpty()) {
                listener.onCancel(this, ACTION_USER_INFOR);
            } else if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>());
            }
        });
    }

    public void share(ShareParams params) {
        lastShared = params;
        lastSharedTo = name;
        boolean ok = params.getShareType() == SHARE_WEBPAGE ? filled(params.getUrl())
                : filled(params.getImagePath()) && new File(params.getImagePath()).isFile();
        main.post(() -> {
            if (listener != null && ok) {
                listener.onComplete(this, ACTION_SHARE, new HashMap<>());
            } else if (listener != null) {
                listener.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share for type " + params.getShareType()));
            }
        });
    }

    private static boolean filled(String s) {
        return s != null && !s.isEmpty();
    }

    @Override
    public String toString() {
        return name;
    }

    public static class ShareParams {

        private String url, imagePath;
        private int shareType;

        /** Title, text and a web page's image would go to WeChat; no share check needs them. */
        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
