// Stands in for ShareSDK's cn.sharesdk.framework.PlatformDb (Mob's own repository, not Maven Central): the signed-in
// user of a platform.
package cn.sharesdk.framework;

public class PlatformDb {

    String userId, userName, userIcon, userGender, token;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getToken() {
        return token;
    }
}
