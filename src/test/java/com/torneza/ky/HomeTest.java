package com.torneza.ky;

import static android.os.Looper.getMainLooper;
import static com.torneza.ky.Env.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torneza.ky.entity.GrabRedPacketBean;
import com.torneza.ky.entity.OpenRedPacketBean;
import com.torneza.ky.module.activity.DmkActivity;
import com.torneza.ky.module.activity.FaRedPacketActivity;
import com.torneza.ky.module.activity.InvitePartnersActivity;
import com.torneza.ky.module.activity.MineActivity;
import com.torneza.ky.module.activity.MyMessageActivity;
import com.torneza.ky.module.activity.MyWalletActivity;
import com.torneza.ky.module.activity.RedPacketDynamicActivity;
import com.torneza.ky.module.activity.RedPacketInfoActivity;
import com.torneza.ky.module.common.GuideActivity;
import com.torneza.ky.module.common.MainActivity;
import com.torneza.ky.module.dialog.AwakenRewardDialog;
import com.torneza.ky.module.dialog.RedpacketDialog;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.State;

/**
 * Issue 4, the home map: MainActivity holding HomePageFragment, against the server stand-in. Most tests stand at a
 * place of their own where only the packets they make are.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Counter behind the packet ids; being static it keeps growing across tests, so ids from 40000
     * up never repeat within one run.
     */
    private static int made;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MapView map;

    /** Logs the seed user in and puts the device at this place. */
    private State.User login(String wxOpenid, double lat, double lng) {
        // Env.start returns the server, so the user is fetched from its live state by the
        // logged-in id; the properties set afterwards replace the location Env.start chose.
        State.User user = Env.start().state.user(Env.login(wxOpenid).getId());
        System.setProperty("ky.location.latitude", String.valueOf(lat));
        System.setProperty("ky.location.longitude", String.valueOf(lng));
        return user;
    }

    /** A one-share packet (1 元) of the platform's at this place, reaching 1000 m. */
    private static State.Packet packet(int type, double lat, double lng) {
        State.Packet p = new State.Packet();
        p.id = 40000 + made++;
        p.userId = 9;
        p.packetsType = type;
        p.packetsAdvertiserId = 2;
        p.packetsName = "测试红包";
        p.packetsContent = "心想事成";
        p.packetsNum = 1;
        // The money and the single share are in hundredths of a yuan: 100 is the 1.00 元 the
        // dialogs show.
        p.money = 100;
        p.shares.add(100L);
        p.packetsRange = 1000;
        p.lat = lat;
        p.lng = lng;
        // The server reads this list from its own threads, so additions hold the state's lock.
        synchronized (Env.server.state) {
            Env.server.state.packets.add(p);
        }
        return p;
    }

    private void show() {
        // setup() runs the activity through create, start and resume, so the home fragment begins
        // loading at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        map = main.findViewById(R.id.mapviewOverlay);
    }

    /** Shows the home screen and waits for its first packet list. */
    private void showLoaded() {
        show();
        // A non-null circle field in the fragment is taken as the sign that the first packet list
        // has loaded.
        Env.waitFor(() -> circle() != null);
    }

    private Circle circle() {
        // Read by reflection from the fragment in fl_content, which has no accessor for it.
        return ReflectionHelpers.getField(main.getSupportFragmentManager().findFragmentById(R.id.fl_content), "circle");
    }

    /** The shown markers with this drawable as icon (0: any). */
    private List<View> markers(int drawable) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Each child of the map view is taken as a marker group whose first child is its icon;
            // hidden markers are skipped, so opened packets drop out of the counts.
            ViewGroup marker = (ViewGroup) map.getChildAt(i);
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) marker.getChildAt(0)).getDrawable();
            if (marker.getVisibility() == View.VISIBLE && (drawable == 0 || shadowOf(icon.getBitmap()).getCreatedFromResId() == drawable)) {
                found.add(marker);
            }
        }
        return found;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private String started() {
        // Consumes the next started intent, so each call sees only screens started since the last
        // call; null when none was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void nearbyMapCentresOnTheUserWithItsCircleAndAMarkerPerPacket() {
        login("wx_alice", 32.0603, 118.7969); // userRange 2: stored range 1500, circle 1200 m
        packet(1, 32.0603, 118.7969);
        packet(3, 32.0603, 118.7969);
        packet(4, 32.0603, 118.7969);
        showLoaded();
        // The camera centres on the user, the circle is 1200 m for the stored 1500, and each of
        // the four icons (the user's position, then packet types 1, 3 and 4) appears once.
        assertEquals(new LatLng(32.0603, 118.7969), map.getMap().getCameraPosition().target);
        assertEquals(1200, circle().getRadius(), 0);
        for (int icon : new int[]{R.drawable.position, R.drawable.icon_red_packet1, R.drawable.icon_red_packet2, R.drawable.icon_red_packet3}) {
            assertEquals(1, markers(icon).size());
        }
        // A packet added after the first load shows only once the refresh button reloads: two
        // type-3 markers, five in all counting the user.
        packet(3, 32.0603, 118.7969);
        tap(main.findViewById(R.id.img_refresh));
        Env.waitFor(() -> markers(R.drawable.icon_red_packet2).size() == 2);
        assertEquals(5, markers(0).size());
    }

    @Test
    public void openingPacketsGoesToTheirDetailAndHidesTheMarker() {
        login("wx_alice", 30.2741, 120.1551);
        State.Packet ad = packet(1, 30.2741, 120.1551);
        packet(3, 30.2741, 120.1551);
        State.Packet own = packet(3, 30.2741, 120.1551);
        State.Packet wish = packet(4, 30.2741, 120.1551);
        State.Packet gone = packet(4, 30.2741, 120.1551);
        showLoaded();
        // Tapping a type-1 marker opens a dialog naming the platform; its open button starts the
        // detail for that packet and hides the marker.
        View marker = markers(R.drawable.icon_red_packet1).get(0);
        tap(marker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("平台官方", text(dialog.findViewById(R.id.tv_name)));
        tap(dialog.findViewById(R.id.img_open));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RedPacketInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ad.id, detail.getIntExtra("packetId", 0));
        assertEquals(View.GONE, marker.getVisibility());
        tap(markers(R.drawable.icon_red_packet2).get(1)); // the packet of the marker tapped
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_open));
        assertEquals(own.id, shadowOf(main).getNextStartedActivity().getIntExtra("packetId", 0));

        // A type-4 marker is claimed on tap: the dialog shows 1.00 元 once the claim returns, and
        // opening it passes type 4 and the claimed packet as the detail's data.
        marker = markers(R.drawable.icon_red_packet3).get(0);
        tap(marker);
        Dialog wishDialog = ShadowDialog.getLatestDialog();
        Env.waitFor(() -> text(wishDialog.findViewById(R.id.tv_money)).equals("1.00 元"));
        tap(wishDialog.findViewById(R.id.img_open));
        detail = shadowOf(main).getNextStartedActivity();
        assertEquals(4, detail.getIntExtra("packetType", 0));
        OpenRedPacketBean.DataBeanX.DataBean claimed = (OpenRedPacketBean.DataBeanX.DataBean) detail.getSerializableExtra("data");
        assertEquals(wish.id, claimed.getGRedPacketsModel().getId());
        assertEquals(View.GONE, marker.getVisibility());

        // The second type-4 packet is emptied before its tap, so the dialog shows the server's
        // refusal; opening then only hides the marker and starts nothing.
        synchronized (Env.server.state) {
            gone.shares.clear(); // taken by others meanwhile
        }
        marker = markers(R.drawable.icon_red_packet3).get(0);
        tap(marker);
        Dialog refused = ShadowDialog.getLatestDialog();
        Env.waitFor(() -> text(refused.findViewById(R.id.tv_msg)).equals("手慢了，红包已被领完"));
        tap(refused.findViewById(R.id.img_open));
        assertEquals(View.GONE, marker.getVisibility());
        assertNull(started());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void noneLeftShowsTheReplenishCountdownAndReloadsAtZero() {
        State.User user = login("wx_alice", 30.5728, 104.0668);
        user.lastReceiveTime = System.currentTimeMillis() - 590000; // 10 s of the 600 s left
        showLoaded();
        View countDown = main.findViewById(R.id.rl_count_down);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        TextView time = main.findViewById(R.id.tv_count_down);
        // The text counts down from 10 s; the range 00:00:00 to 00:00:10 allows for time passing
        // before the first draw.
        assertTrue(text(time).matches("00:00:(0\\d|10)"));
        assertTrue(countDown.getRight() <= main.findViewById(R.id.ll_home_buttons).getLeft()); // not under 动态 / 商城
        // Native graphics gives real text widths, so these check that the countdown fits on one
        // line inside its box's padding.
        assertEquals(1, time.getLineCount());
        assertTrue(time.getRight() + countDown.getPaddingRight() <= countDown.getWidth());
        // The packet added here appears only through the reload at zero: 13 s of looper time run
        // past the 10 s left, after which the countdown hides and the new marker shows beside the
        // user's.
        packet(3, 30.5728, 104.0668);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(13));
        Env.waitFor(() -> markers(R.drawable.icon_red_packet2).size() == 1);
        assertEquals("00:00:00", text(main.findViewById(R.id.tv_count_down)));
        assertEquals(View.GONE, countDown.getVisibility());
        assertEquals(1, markers(R.drawable.position).size());
    }

    @Test
    public void timedTabCountsDownEachSlotAndOpensItsDetailAndTheSendTabSends() {
        login("wx_alice", 39.9042, 116.4074);
        showLoaded();
        ViewGroup tabs = main.findViewById(R.id.sliding_tabs);
        // The first tab is the timed one: three slot markers plus the user's, with the morning
        // slot already running and the other two counting down as hh:mm:ss.
        tap(tabs.getChildAt(0));
        Env.waitFor(() -> markers(0).size() == 4); // the user and three slots
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_grab_redpacket).getVisibility());
        assertEquals("抢红包中..", text(main.findViewById(R.id.tv_time1))); // the morning one has begun
        assertTrue(text(main.findViewById(R.id.tv_time2)).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(main.findViewById(R.id.tv_time3)).matches("\\d\\d:\\d\\d:\\d\\d"));
        List<View> slots = markers(0);
        slots.removeAll(markers(R.drawable.position));
        for (View marker : slots) {
            tap(marker);
            Intent detail = shadowOf(main).getNextStartedActivity();
            State.Packet p = Env.server.state.packet(detail.getIntExtra("packetId", 0));
            // packetsTop 1, 2 and 3 map to detail types 5, 7 and 6; index 0 only pads the array.
            assertEquals(new int[]{0, 5, 7, 6}[p.packetsTop], detail.getIntExtra("packetType", 0));
            long mTime = detail.getLongExtra("mTime", 0);
            // mTime is the slot's start in seconds and time the seconds left until it, within 2 s
            // of what the test computes now.
            assertEquals(p.startTime / 1000, mTime);
            assertEquals(0, p.startTime % 1000); // the detail claims at the whole second
            assertEquals(mTime - System.currentTimeMillis() / 1000, detail.getLongExtra("time", 0), 2);
            assertTrue(detail.getSerializableExtra("data2") instanceof GrabRedPacketBean);
        }
        // The third tab starts the send screen.
        tap(tabs.getChildAt(2));
        assertEquals(FaRedPacketActivity.class.getName(), started());
    }

    @Test
    public void estimateCountsAndRefreshesAndTheBigPacketOpens() {
        State.User user = login("wx_carol", 39.9042, 116.4074);
        // The balance is in hundredths of a yuan: 123456 shows as 1,234.5600, and claiming the
        // 1.00 元 packet raises it to 1,235.5600.
        user.balance = 123456;
        // A type-2 packet aimed at this user; its dialog pops up by itself, so the wait needs both
        // the balance text and a dialog.
        State.Packet big = packet(2, 0, 0);
        big.target = user.id;
        show();
        TextView money = main.findViewById(R.id.tv_money);
        Env.waitFor(() -> text(money).equals("1,234.5600") && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.iv_open));
        // 1.5 s of looper time lets the open step finish before the amount shows and the open
        // button hides.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Env.waitFor(() -> text(dialog.findViewById(R.id.tv_money)).equals("1.00 元"));
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_open).getVisibility());
        // Another 5 s of looper time brings the next balance refresh.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Env.waitFor(() -> text(money).equals("1,235.5600"));

        synchronized (Env.server.state) {
            big.shares.add(100L); // shown as waiting again, but it is already taken
        }
        // After the next 5 s poll the packet looks open again, but claiming it a second time fails
        // with a toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Env.waitFor(() -> dialog.findViewById(R.id.iv_open).getVisibility() == View.VISIBLE);
        tap(dialog.findViewById(R.id.iv_open));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Env.waitFor(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (Env.server.state) {
            big.shares.clear();
        }
    }

    @Test
    public void tapsAreCountedAndTheCaptchaComesFirstWhenDueOrFailed() {
        State.User user = login("wx_alice", 30.5928, 114.3055);
        packet(3, 30.5928, 114.3055);
        user.clickNum = 99;
        // rNum is the stored tap count and clickNum the server's number. The first tap moves rNum
        // from 98 to 99 while rNum1 becomes 100, and the packet dialog opens directly.
        SharePreferenceUtil.setIntSP("rNum", 98);
        showLoaded();
        View marker = markers(R.drawable.icon_red_packet2).get(0);
        tap(marker); // under the server's click number: opens at once
        Env.waitFor(() -> SharePreferenceUtil.getIntSP("rNum1", 0) == 100);
        assertEquals(99, SharePreferenceUtil.getIntSP("rNum", 0));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof RedpacketDialog);
        first.dismiss();

        tap(marker); // the taps reached it: the captcha first
        Intent captcha = shadowOf(main).getNextStartedActivity();
        assertEquals(AwakenRewardDialog.class.getName(), captcha.getComponent().getClassName());
        // The captcha starts instead of a new dialog, so the latest dialog is still the dismissed
        // first one.
        assertSame(first, ShadowDialog.getLatestDialog());
        AwakenRewardDialog check = Robolectric.buildActivity(AwakenRewardDialog.class, captcha).setup().get();
        // A wrong slide stores verify_close1. The right one then finishes with a result that, fed
        // back to main, opens a fresh packet dialog and resets rNum to 0.
        slide(check, false);
        assertTrue(SharePreferenceUtil.getBooleanSP("verify_close1", false));
        slide(check, true);
        shadowOf(main).receiveResult(captcha, shadowOf(check).getResultCode(), null);
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RedpacketDialog && ShadowDialog.getLatestDialog() != first);
        assertEquals(0, SharePreferenceUtil.getIntSP("rNum", -1));
        ShadowDialog.getLatestDialog().dismiss();

        slide(Robolectric.buildActivity(AwakenRewardDialog.class).setup().get(), false); // failed, then left
        tap(marker);
        assertEquals(AwakenRewardDialog.class.getName(), started());
    }

    /** Slides the captcha's piece to its gap or away from it. */
    private static void slide(AwakenRewardDialog check, boolean right) {
        // The slider is the captcha view's second child and carries the gap's position as its tag.
        SeekBar bar = (SeekBar) ((ViewGroup) check.findViewById(R.id.captCha)).getChildAt(1);
        int gap = (Integer) bar.getTag();
        // Adding 500 modulo 1000 always lands 500 away from the gap, e.g. gap 730 gives 230.
        bar.setProgress(right ? gap : (gap + 500) % 1000);
        // Releasing the thumb is what makes the captcha check the position.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsGoesBackToTheGuide() {
        Env.login("wx_alice");
        SharePreferenceUtil.setStringSP("userToken", "tok-dropped"); // one the server no longer knows
        show();
        // The home screen finishes on the server's reply, toasts the expiry and returns to the
        // guide.
        Env.waitFor(() -> main.isFinishing());
        assertEquals("登录已经过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(GuideActivity.class.getName(), started());
    }

    @Test
    public void homeButtonsOpenTheirScreensTheMessageDotFollowsAndOfflineToasts() {
        login("wx_alice", 39.9042, 116.4074);
        SharePreferenceUtil.setBooleanSP("hasNewMessage", true);
        show();
        // The message dot follows hasNewMessage, which is read again on resume.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_tip).getVisibility());
        int[] buttons = {R.id.toolbar_user_avatar, R.id.img_message, R.id.tv_fa, R.id.img_dynamic, R.id.img_dmk,
                R.id.rl_send_redpacket, R.id.rl_money, R.id.rl_expand_range};
        Class<?>[] screens = {MineActivity.class, MyMessageActivity.class, FaRedPacketActivity.class, RedPacketDynamicActivity.class,
                DmkActivity.class, FaRedPacketActivity.class, MyWalletActivity.class, InvitePartnersActivity.class};
        // Buttons and screens are paired by index; started() consumes each intent, so every tap is
        // checked on its own.
        for (int i = 0; i < buttons.length; i++) {
            tap(main.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), started());
        }
        SharePreferenceUtil.setBooleanSP("hasNewMessage", false);
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.img_tip).getVisibility());

        // With no active network, each of these four buttons toasts the connection failure and
        // starts nothing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int button : new int[]{R.id.img_dmk, R.id.rl_send_redpacket, R.id.rl_money, R.id.rl_city_grid}) {
            ShadowToast.reset();
            tap(main.findViewById(button));
            assertEquals("网络连接失败，请检查网络再试", ShadowToast.getTextOfLatestToast());
        }
        assertNull(started());
    }

    @Test
    public void rangeRulesTheStoredRangeSetsCircleZoomAndHowFarMarkersMayLie() {
        login("wx_alice", 28.2282, 112.9388);
        for (int i = 0; i < 8; i++) {
            packet(3, 28.2282, 112.9388);
        }
        for (int[] c : new int[][]{{800, 700}, {1000, 700}, {2000, 1700}}) { // stored range, circle
            SharePreferenceUtil.setIntSP("redpacket_range", c[0]);
            showLoaded();
            // Each stored range gives a circle 300 m smaller with a 700 m floor: 800 and 1000 both
            // give 700, and 2000 gives 1700.
            assertEquals(c[1], circle().getRadius(), 0);
            // The zoom falls half a level per 500 m of circle above 700: 15 at 700 m, 14 at 1700
            // m.
            assertEquals(15 - 0.5 * (c[1] - 700) / 500, map.getMap().getCameraPosition().zoom, 1e-4);
            assertEquals(8, markers(R.drawable.icon_red_packet2).size());
            for (View marker : markers(R.drawable.icon_red_packet2)) {
                // The Marker sits in the view's tag. A haversine distance on a 6371 km sphere must
                // stay within the circle less 200 m, with 0.5 m of slack for rounding.
                LatLng p = ((Marker) marker.getTag()).getPosition();
                double dLat = Math.toRadians(p.latitude - 28.2282), dLng = Math.toRadians(p.longitude - 112.9388);
                double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(28.2282)) * Math.cos(Math.toRadians(p.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
                assertTrue(2 * 6371000 * Math.asin(Math.sqrt(a)) <= c[1] - 200 + 0.5); // 200 m inside the circle
            }
            // Destroyed so that the next pass builds a fresh activity that reads the new stored
            // range.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void countdownRulesTheWaitCountsFromTheLastClaimEitherWayAndTheLastOpenStartsAFullOne() {
        State.User user = login("wx_alice", 34.3416, 108.9398);
        user.lastReceiveTime = System.currentTimeMillis() + 100000; // a clock 100 s apart shortens the wait too
        showLoaded();
        View countDown = main.findViewById(R.id.rl_count_down);
        // The wait counts from the absolute gap to the last claim: 600 − 100 = 500 s, shown as
        // 00:08:20, or 19 if a second ticks first.
        assertTrue(text(main.findViewById(R.id.tv_count_down)).matches("00:08:(19|20)"));
        packet(3, 34.3416, 108.9398);
        // Once a packet lies here, the refresh hides the countdown.
        tap(main.findViewById(R.id.img_refresh));
        Env.waitFor(() -> markers(R.drawable.icon_red_packet2).size() == 1);
        assertEquals(View.GONE, countDown.getVisibility());
        tap(markers(R.drawable.icon_red_packet2).get(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_open)); // the last one here
        // Opening the last packet here starts a full 600 s wait at once.
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertEquals("00:10:00", text(main.findViewById(R.id.tv_count_down)));
    }
}
