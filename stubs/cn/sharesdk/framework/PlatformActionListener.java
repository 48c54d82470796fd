// Stands in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (Mob's own repository, not Maven Central):
// the outcome of a sign-in or share; the int is the action.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
