/*
 * Drives the WeChat login on GuideActivity and the phone binding on BindPhoneActivity under
 * Robolectric, asserting on toasts, dialogs, started intents and the values left in
 * SharePreferenceUtil. setUp calls Env.start, grants the two permissions and seeds the sign-in
 * identity as system properties; a test may override these before building its screen. guide and
 * login form the shared path: guide marks the app as already opened, and login taps the login row
 * and waits until a screen is started or the guide finishes. Tokens, invite codes and ranges are
 * the values the tests expect Env.server to answer for each id.
 */
package com.torneza.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.torneza.ky.module.activity.BindPhoneActivity;
import com.torneza.ky.module.common.CheckingActivity;
import com.torneza.ky.module.common.GuideActivity;
import com.torneza.ky.module.common.MainActivity;
import com.torneza.ky.utils.SharePreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: logging in through WeChat or review mode, and binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Env.start();
        // Both permissions are granted up front so the login tap proceeds; loginWithPhoneOpensMain
        // denies the phone-state one again to reach the refusal path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signInAs("wx_alice");
    }

    private static void signInAs(String id) {
        // All five properties are set together; the tests change only the id, so the name, avatar,
        // gender and token stay as set here.
        System.setProperty("ky.wechat.id", id);
        System.setProperty("ky.wechat.name", "微信用户");
        System.setProperty("ky.wechat.avatar", "http://avatar.example/1.png");
        System.setProperty("ky.wechat.gender", "f");
        System.setProperty("ky.wechat.token", "wx-token");
    }

    /** Taps login on a later open of the guide and waits for the screen it starts. */
    private static Intent login(GuideActivity guide) {
        guide.findViewById(R.id.rl_login).performClick();
        // A finishing guide also ends the wait, so a cancelled sign-in that starts nothing does
        // not hang; peek leaves the intent in place, and the getNextStartedActivity below then
        // returns null in that case.
        Env.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null || guide.isFinishing());
        return shadowOf(guide).getNextStartedActivity();
    }

    private static GuideActivity guide() {
        // With firstOpen false the guide is built as a later open, which the Javadoc of login
        // assumes.
        SharePreferenceUtil.setBooleanSP("firstOpen", false);
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    @Test
    public void loginWithPhoneOpensMain() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        // The handler sits on the root logger so records from any logger that reach the root are
        // captured; it is removed again at the end of the test.
        Logger.getLogger("").addHandler(handler);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        GuideActivity guide = guide();
        guide.findViewById(R.id.rl_login).performClick();
        Env.waitFor(() -> "请允许权限开关哦，否则登录不了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // so login can be tapped again once it is allowed
        // Besides the toast, the refusal starts the system permission request, seen here as an
        // ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(guide).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Idling the main looper runs the work queued by the refusal before login is tapped a
        // second time.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.rl_login).performClick();
        // The newest dialog right after the tap is the progress dialog; this same object must be
        // closed once MainActivity has started.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Env.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse(progress.isShowing());
        assertEquals("tok-alice", SharePreferenceUtil.getStringSP("userToken", ""));
        assertEquals("微信用户", SharePreferenceUtil.getStringSP("nickName", ""));
        assertEquals("A1001", SharePreferenceUtil.getStringSP("inviteCode", ""));
        assertEquals(1500, SharePreferenceUtil.getIntSP("redpacket_range", 0)); // userRange 2
        assertFalse(SharePreferenceUtil.getBooleanSP("isChecking", true));
        // StreamHandler buffers its output, so it is flushed before the captured text is searched.
        handler.flush();
        Logger.getLogger("").removeHandler(handler);
        assertFalse(log.toString().contains("tok-alice")); // this build is not debuggable: no bodies in the log
    }

    @Test
    public void cancelledSignInClosesTheDialog() {
        // An empty id is expected to end the sign-in as cancelled, so login returns null because
        // the guide starts nothing.
        System.setProperty("ky.wechat.id", "");
        GuideActivity guide = guide();
        assertEquals(null, login(guide));
        assertEquals("授权登陆取消", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reviewModeLandsOnCheckingScreen() {
        // Putting "是" under isChecking in the server's meta map switches the reply to review mode,
        // which must route to CheckingActivity and store the test token and the isChecking flag.
        Env.server.state.meta.put("isChecking", "是");
        Intent next = login(guide());
        assertEquals(CheckingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok-test", SharePreferenceUtil.getStringSP("userToken", ""));
        assertTrue(SharePreferenceUtil.getBooleanSP("isChecking", false));
    }

    @Test
    public void bindPhoneWithTheCodeSent() {
        // Env.login signs wx_carol in directly, so BindPhoneActivity starts with a user token and
        // the guide is skipped.
        Env.login("wx_carol");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.edt_phone)).setText("13900000004");
        bind.findViewById(R.id.tv_get_code).performClick();
        Env.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.edt_code)).setText("wrong");
        bind.findViewById(R.id.tv_bind).performClick();
        Env.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.edt_code)).setText(Env.server.state.smsCodes.get("13900000004"));
        bind.findViewById(R.id.tv_bind).performClick();
        Env.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rules resting on the reply: the phone branch, the stored range, a refusal's text, the empty-field checks. */
    @Test
    public void replyRules() {
        // The reply for wx_carol is expected to lack a phone, so login goes to BindPhoneActivity
        // rather than MainActivity.
        signInAs("wx_carol");
        Intent next = login(guide());
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // With loginWithPhoneOpensMain this fixes the mapping: range 1 stores 1000 and range 2
        // stores 1500.
        assertEquals(1000, SharePreferenceUtil.getIntSP("redpacket_range", 0)); // userRange 1

        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        bind.findViewById(R.id.tv_get_code).performClick();
        // The empty-phone check answers at once, so the toast is read without waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.edt_phone)).setText("123");
        // Each idle runs the main-looper work left by the previous tap before the next tap is
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        // With a phone but an empty code, binding is refused before anything is sent.
        bind.findViewById(R.id.tv_bind).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        bind.findViewById(R.id.tv_get_code).performClick();
        // "123" passes the empty check, but the malformed-number refusal comes later, so this
        // toast is waited for instead of read at once.
        Env.waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
    }
}
