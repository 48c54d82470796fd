/*
 * Fills the red packet form on FaRedPacketActivity, adds gallery images through the chooser and
 * sends, then checks the packet recorded in Env.server.state and reads it back through the app's
 * Retrofit APIs. setUp signs in as wx_alice, stores a location and waits for the upload token
 * field qnBean before any test touches the form. pick and send are the shared path: pick waits
 * until the image list reaches a given count, and send waits for PayResultDialog, takes the newest
 * packet, confirms and waits for the screen to finish.
 */
package com.torneza.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torneza.ky.module.activity.FaRedPacketActivity;
import com.torneza.ky.module.dialog.PayResultDialog;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SharePreferenceUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.State;

/** Issue 6: sending a red packet through FaRedPacketActivity. */
@RunWith(RobolectricTestRunner.class)
public class SendTest {

    private FaRedPacketActivity a;

    @Before
    public void setUp() {
        Env.login("wx_alice");
        // the last fix, as HomePageFragment stores it
        SharePreferenceUtil.setStringSP("getLongitude", "116.4074");
        SharePreferenceUtil.setStringSP("getLatitude", "39.9042");
        a = Robolectric.buildActivity(FaRedPacketActivity.class).setup().get();
        // The upload token is awaited here so that every pick can upload its image.
        Env.waitFor(() -> ReflectionHelpers.getField(a, "qnBean") != null);
    }

    private void form(String name, String money, String num) {
        ((TextView) a.findViewById(R.id.edt_name)).setText(name);
        ((TextView) a.findViewById(R.id.edt_money)).setText(money);
        ((TextView) a.findViewById(R.id.edt_num)).setText(num);
    }

    /** Picks a picture from the gallery as the user does; waits until the screen lists n images. */
    private void pick(int n) throws Exception {
        // The temp file holds three bytes; the tests check only that each uploaded image URL
        // answers 200.
        File file = File.createTempFile("img", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        a.findViewById(R.id.tv_add_img).performClick();
        ArrayList<View> choice = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The chooser entry is found by its text, as the dialog's entries are not looked up by id.
        dialog.getWindow().getDecorView().findViewsWithText(choice, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
        choice.get(0).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // n is the total expected, so a second pick waits for 2.
        Env.waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter().getItemCount() == n);
    }

    /** Sends the form; the packet the server made, once PayResultDialog shows. */
    private State.Packet send() {
        a.findViewById(R.id.tv_send).performClick();
        Env.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发布成功", ((TextView) dialog.findViewById(R.id.tv_dec)).getText().toString());
        // The newest packet is taken as the one just sent; wx_alice is expected as user 1.
        State.Packet p = Env.server.state.packets.get(Env.server.state.packets.size() - 1);
        assertEquals(1, p.userId);
        // Confirming the dialog finishes the screen, which ends the wait below.
        dialog.findViewById(R.id.tv_sure).performClick();
        Env.waitFor(a::isFinishing);
        return p;
    }

    @Test
    public void normalPacketWithTwoImages() throws Exception {
        form("开业红包", "6", "3");
        pick(1);
        pick(2);
        State.Packet p = send();
        assertEquals("开业红包", p.packetsName);
        // Type 3 is the normal packet; wishPacketWithOneImage expects 4 for a wish.
        assertEquals(3, p.packetsType);
        String[] imgs = p.packetsImgList.split(",");
        assertEquals(2, imgs.length);
        // packetsImgList is comma-separated, and its first entry is also stored as packetsImg.
        assertEquals(imgs[0], p.packetsImg);
        for (String img : imgs) {
            assertTrue(img.startsWith(System.getProperty("ky.images")));
            // Each image URL fetched from the image host must answer HTTP 200.
            assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(img).build()).execute().code());
        }
        // The first packet in wx_alice's sent list must be this one.
        assertEquals(p.id, RetrofitHelper.getSendOutRedPacketAPI().getSendOutRedPacket(SharePreferenceUtil.getStringSP("userToken", ""), "", "", 1)
                .toBlocking().first().getData().getData().getGRedPacketsModels().get(0).getId());
        Env.login("wx_bob");
        // wx_bob asks for packets near 116.4080, 39.9045, close to the stored 116.4074, 39.9042,
        // and must find this packet.
        assertTrue(RetrofitHelper.getRedPacketListAPI().getRedPackeList("116.4080", "39.9045", SharePreferenceUtil.getStringSP("userToken", ""), "", "")
                .toBlocking().first().getData().getData().getList().stream().anyMatch(l -> l.getId() == p.id));
    }

    @Test
    public void wishPacketWithOneImage() throws Exception {
        a.findViewById(R.id.rb_wish).performClick();
        form("我的心愿", "2", "2");
        pick(1);
        State.Packet p = send();
        assertEquals(4, p.packetsType);
        assertTrue(p.packetsImg.startsWith(System.getProperty("ky.images")));
        // With a single image, packetsImgList stays null.
        assertNull(p.packetsImgList);
    }

    @Test
    public void incompleteFormIsRefusedAndNothingSent() {
        int packets = Env.server.state.packets.size();
        // Each case is name, money, count and expected toast; the checks run in this order, so
        // each case fills just enough to reach its own refusal, and the last passes every field
        // but has no image.
        String[][] cases = {{"", "1", "1", "红包名称不能为空"}, {"n", "", "1", "红包金额不能为空"}, {"n", "1", "", "红包个数不能为空"},
                {"n", "0", "1", "红包金额和个数须大于0"}, {"n", "1", "0", "红包金额和个数须大于0"}, {"n", "1", "1", "请先添加图片"}};
        for (String[] c : cases) {
            form(c[0], c[1], c[2]);
            a.findViewById(R.id.tv_send).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            Env.waitFor(() -> true);
        }
        // Since every case was refused, the server's packet count must be unchanged.
        assertEquals(packets, Env.server.state.packets.size());
    }
}
