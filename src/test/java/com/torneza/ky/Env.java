package com.torneza.ky;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torneza.ky.entity.LoginBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SharePreferenceUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/**
 * What the tests share: the server stand-in (started once), the device settings, waiting for the app, a logged-in user.
 */
public final class Env {

    public static StubServer server;

    private static Object startedFor;

    /** A fresh server stand-in (seed state) for each test, and the app and the location pointed at it. */
    public static StubServer start() {
        if (startedFor != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(0);
            startedFor = RuntimeEnvironment.getApplication();
        }
        server.useSettings();
        // ButterKnife re-enables clicks by a post to the main looper, which a test that ended dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        System.setProperty("ky.location.latitude", "39.9042");
        System.setProperty("ky.location.longitude", "116.4074");
        System.setProperty("ky.location.province", "北京市");
        System.setProperty("ky.location.city", "北京市");
        System.setProperty("ky.location.district", "东城区");
        System.setProperty("ky.location.name", "天安门");
        return server;
    }

    /** No network to the app server and the goods gateway: their requests fail until server.useSettings(). */
    public static void offline() {
        System.setProperty("ky.server", "http://127.0.0.1:1/garp/");
        System.setProperty("ky.goods", "http://127.0.0.1:1/");
    }

    /** A pull-to-refresh, then a load-more, with no network: each must end for the next to start. The network is back after. */
    public static void failedPulls(SmartRefreshLayout srf) {
        offline();
        assertTrue(srf.autoRefresh());
        waitFor(srf::autoLoadMore);
        server.useSettings();
        waitFor(srf::autoLoadMore);
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed user with this WeChat id in as GuideActivity does, storing what the screens read. */
    public static LoginBean.DataBeanX.DataBean login(String wxOpenid) {
        start();
        LoginBean.DataBeanX.DataBean user = RetrofitHelper.getWxLoginAPI()
                .getLogin(wxOpenid, "", "", "imei", null, "", null, 1, "北京市北京市东城区")
                .toBlocking().first().getData().getData();
        SharePreferenceUtil.setStringSP("userToken", user.getToken());
        SharePreferenceUtil.setStringSP("nickName", user.getUserName());
        SharePreferenceUtil.setStringSP("userPhoto", user.getUserImg());
        SharePreferenceUtil.setStringSP("id", user.getId() + "");
        SharePreferenceUtil.setStringSP("inviteCode", user.getUserInvitationCode() + "");
        SharePreferenceUtil.setStringSP("PID", user.getPid());
        SharePreferenceUtil.setStringSP("FID", user.getUserFid() + "");
        SharePreferenceUtil.setIntSP("redpacket_range", (user.getUserRange() - 1) * 500 + 1000);
        return user;
    }
}
