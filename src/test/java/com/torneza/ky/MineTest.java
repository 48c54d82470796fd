/*
 * Exercises MineActivity and the screens reached from it: personal details, Alipay and bank-card
 * binding, partner invitations, partner equity, team search, the static pages and logging out.
 * Each test signs in through Env.login and then reads values back from views, toasts, dialogs or
 * Env.server.state. The private helpers wrap the repeated Robolectric steps, so test bodies stay
 * at the level of taps, typed text and expected screens. Several tests switch the network off with
 * Env.offline and back on with Env.server.useSettings around a single screen start, so that only
 * the screen started in between loads without answers.
 */
package com.torneza.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eicky.ViewPagerGallery;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torneza.ky.entity.LoginBean;
import com.torneza.ky.module.activity.FAQActivity;
import com.torneza.ky.module.activity.FlowRecordActivity;
import com.torneza.ky.module.activity.HelpActivity;
import com.torneza.ky.module.activity.InviteFriendsRuleActivity;
import com.torneza.ky.module.activity.InvitePartnersActivity;
import com.torneza.ky.module.activity.MineActivity;
import com.torneza.ky.module.activity.MyAlipayActivity;
import com.torneza.ky.module.activity.MyBankCardActivity;
import com.torneza.ky.module.activity.MyTeamActivity;
import com.torneza.ky.module.activity.MyWalletActivity;
import com.torneza.ky.module.activity.OnlineServiceActivity;
import com.torneza.ky.module.activity.PartnerEquityActivity;
import com.torneza.ky.module.activity.PersonalActivity;
import com.torneza.ky.module.activity.PrivacyPolicyActivity;
import com.torneza.ky.module.common.GuideActivity;
import com.torneza.ky.module.common.MainActivity;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.vondear.rxtools.RxPhotoTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Issue 8: the Mine screen and the screens it opens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static <T extends Activity> T start(Class<T> screen) {
        // setup runs the activity through create, start, post-create, resume and visible, so its
        // views exist and its first requests are under way on return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void tap(Activity a, int id) {
        Env.tap(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so one call per tap checks each
        // tap against its own screen; if nothing was started this fails with a
        // NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void toasted(String s) {
        // showedToast looks at every toast shown so far, not only the latest, so a later toast
        // cannot hide the one awaited.
        Env.waitFor(() -> ShadowToast.showedToast(s));
    }

    // 1. The Mine screen shows the user and the amounts; each row opens its screen.
    @Test
    public void mineShowsUserAndAmountsAndRowsOpenScreens() {
        LoginBean.DataBeanX.DataBean alice = Env.login("wx_alice");
        // With status 2 the refused withdrawal is left out of the withdrawn total, which is
        // therefore expected as "0".
        Env.server.state.withdrawals.get(0).status = 2; // her only withdrawal (5.00) was refused
        MineActivity a = start(MineActivity.class);
        // The commission total reads "0" until the reply arrives, so waiting for it to change
        // waits for the load.
        Env.waitFor(() -> !text(a, R.id.tv_total_yj).equals("0"));
        assertEquals("0", text(a, R.id.tv_total_withdraw));
        assertEquals(alice.getUserName(), text(a, R.id.tv_name));
        assertEquals("ID：" + alice.getId(), text(a, R.id.tv_id));
        // seed: her orders 3.20 + 1.50, her team's 4.80 + 2.10 + 0.95; unsettled 1.50 + 2.10 + 0.95
        assertEquals("12.55", text(a, R.id.tv_total_yj));
        // The unsettled part: 1.50 + 2.10 + 0.95 = 4.55.
        assertEquals("4.55", text(a, R.id.tv_for_the_money));
        // The total is checked as red packet money plus the 12.55 commission, within 1e-6, so the
        // red packet amount itself need not be fixed.
        assertEquals(Double.parseDouble(text(a, R.id.tv_red_money)) + 12.55, Double.parseDouble(text(a, R.id.tv_total_money)), 1e-6);
        int[] rows = {R.id.ll_money_details, R.id.tv_withdraw, R.id.rl_personal, R.id.rl_invite_he_huo, R.id.rl_my_team,
                R.id.rl_about_hehuo_info, R.id.rl_service, R.id.rl_help, R.id.rl_yin_si};
        Class<?>[] screens = {FlowRecordActivity.class, MyWalletActivity.class, PersonalActivity.class, InvitePartnersActivity.class,
                MyTeamActivity.class, PartnerEquityActivity.class, OnlineServiceActivity.class, HelpActivity.class, PrivacyPolicyActivity.class};
        // rows and screens pair by index; because started consumes each intent, every tap is
        // checked against its own screen only.
        for (int i = 0; i < rows.length; i++) {
            tap(a, rows[i]);
            assertEquals(screens[i].getName(), started(a));
        }
    }

    // 2. Bind an invitation code from the inviter row; a wrong code is refused with the server's message.
    @Test
    public void inviterRowBindsInvitationCode() {
        Env.login("wx_alice");
        PersonalActivity a = start(PersonalActivity.class);
        // "无" is shown while no inviter is bound.
        assertEquals("无", text(a, R.id.tv_higher_id));
        assertEquals("A1001", text(a, R.id.tv_invite_code));
        tap(a, R.id.rl_inviter);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText input = d.findViewById(R.id.edt_input);
        // Submitting the empty input is refused without a request, so the toast is read at once.
        Env.tap(d.findViewById(R.id.btn_submit));
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("NO-SUCH");
        Env.tap(d.findViewById(R.id.btn_submit));
        toasted("邀请码不存在");
        // A refused code leaves the dialog open for another try.
        assertTrue(d.isShowing());
        input.setText("B2002");
        Env.tap(d.findViewById(R.id.btn_submit));
        Env.waitFor(() -> !d.isShowing());
        // B2002 is expected to belong to user 2, whose id the inviter row then shows.
        assertEquals("2", text(a, R.id.tv_higher_id));
        tap(a, R.id.rl_inviter);
        // Tapping the row again reuses the same dialog object instead of building a new one.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    private static void uploadTokenCame(MyAlipayActivity a) {
        // Reads the private field qnBean by reflection; a non-null value is taken as the upload
        // token having arrived, which the QR upload needs.
        Env.waitFor(() -> ReflectionHelpers.getField(a, "qnBean") != null);
    }

    /** Takes a PNG as the QR image through the real chooser: a camera shot or the gallery choice, then the picture comes back. */
    private static void pickQrImage(MyAlipayActivity a, boolean camera) throws Exception {
        tap(a, R.id.rl_get_qr_code);
        // The chooser's content view holds one container whose first two children are the camera
        // and gallery entries.
        ViewGroup choices = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        Env.tap(((ViewGroup) choices.getChildAt(0)).getChildAt(camera ? 0 : 1)); // "拍照" or "从相册选择"
        // The chosen entry starts an intent for a result; that intent is kept so the answer can be
        // delivered back to it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = new File(a.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 64 by 64 bitmap compressed as PNG at quality 100 gives a small, valid image file
            // to upload.
            Bitmap.createBitmap(new int[64 * 64], 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (camera) { // the camera writes the shot where it was asked to and gives back no intent
            // Setting RxPhotoTool.imageUriFromCamera tells the screen where the shot was written,
            // since the result carries no data.
            RxPhotoTool.imageUriFromCamera = Uri.fromFile(png);
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
        } else {
            // The gallery answer carries the file's URI as the result intent's data.
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        }
    }

    // 3. Bind Alipay (with its QR image) and a bank card; the personal screen then shows both bound.
    @Test
    public void bindAlipayAndBankCard() throws Exception {
        Env.login("wx_bob");
        MyAlipayActivity ali = start(MyAlipayActivity.class);
        type(ali, R.id.edt_account, "mine@alipay.example");
        type(ali, R.id.edt_real_name, "王小明");
        // The token is awaited before picking so the picked image can be uploaded.
        uploadTokenCame(ali);
        pickQrImage(ali, true);
        toasted("二维码上传成功");
        tap(ali, R.id.tv_save);
        // A successful save finishes the screen, which is what ends the wait.
        Env.waitFor(ali::isFinishing);
        MyBankCardActivity bank = start(MyBankCardActivity.class);
        type(bank, R.id.edt_real_name, "王小明");
        type(bank, R.id.edt_card_number, "6222020000000001");
        type(bank, R.id.edt_bank_name, "工商银行");
        tap(bank, R.id.tv_save);
        Env.waitFor(bank::isFinishing);
        PersonalActivity p = start(PersonalActivity.class);
        // Both binding labels on the personal screen must read "已绑定" after the two saves.
        assertEquals("已绑定", text(p, R.id.tv_sate1));
        assertEquals("已绑定", text(p, R.id.tv_sate2));
        // the bound account reads back, its QR image at the image host
        MyAlipayActivity again = start(MyAlipayActivity.class);
        // The save button hides once a bound account has loaded, which marks the read-back as
        // done.
        Env.waitFor(() -> again.findViewById(R.id.tv_save).getVisibility() == View.GONE);
        assertEquals("mine@alipay.example", text(again, R.id.edt_account));
        // Asks the account API directly with the stored token and takes the first record's QR code
        // URL, which must point at the host in the ky.images property.
        String qr = RetrofitHelper.getUserAccountAPI().getUserAccount(SharePreferenceUtil.getStringSP("userToken", ""), "", "", 2)
                .toBlocking().first().getData().getData().get(0).getQRcode();
        assertTrue(qr, qr.startsWith(System.getProperty("ky.images")));
    }

    /** Taps save: each toast in turn, the field named at its place filled before the next tap. */
    private static void refusedInTurn(Activity a, String[] toasts, int... fields) {
        // Each pass taps save and expects the i-th toast, then fills fields[i] with "x" so the
        // next tap passes that check; with three toasts and two fields the last refusal leaves the
        // form as it is.
        for (int i = 0; i < toasts.length; i++) {
            tap(a, R.id.tv_save);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) type(a, fields[i], "x");
        }
    }

    // 3. Each empty field is refused with its toast, in the screens' order; the image must be uploaded first.
    @Test
    public void accountChecks() throws Exception {
        Env.login("wx_bob");
        MyAlipayActivity a = start(MyAlipayActivity.class);
        refusedInTurn(a, new String[]{"账号不能为空", "姓名不能为空", "请先添加收款二维码"}, R.id.edt_account, R.id.edt_real_name);
        uploadTokenCame(a);
        pickQrImage(a, false);
        tap(a, R.id.tv_save); // before the upload's answer
        // showedToast is used because another toast may have followed the one expected here.
        assertTrue(ShadowToast.showedToast("待二维码上传完毕再试"));
        Env.offline(); // no upload token: the picked image cannot be uploaded
        // This screen starts while offline, so it gets no upload token; settings are restored only
        // after it has started.
        MyAlipayActivity noToken = start(MyAlipayActivity.class);
        Env.server.useSettings();
        pickQrImage(noToken, false);
        // Without a token the picked image fails at upload.
        assertTrue(ShadowToast.showedToast("二维码上传失败"));
        MyBankCardActivity b = start(MyBankCardActivity.class);
        // The bank card form checks name, card number and bank name in this order.
        refusedInTurn(b, new String[]{"姓名不能为空", "卡号不能为空", "开户行不能为空"}, R.id.edt_real_name, R.id.edt_card_number);
        // None of the refusals finishes the screen.
        assertFalse(b.isFinishing());
    }

    // 4. Invite partners: posters carry the QR code of the invite link; share the link and the poster on screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws: decodeFile needs java.io opened to Robolectric
    public void invitePartnersPostersAndSharing() throws Exception {
        LoginBean.DataBeanX.DataBean alice = Env.login("wx_alice");
        Env.offline(); // the invite data does not come: the loading dialog closes and there is nothing to share
        InvitePartnersActivity failed = start(InvitePartnersActivity.class);
        Env.server.useSettings();
        // The failure toast is awaited only after settings are restored, as the screen's request
        // had already been made offline.
        toasted("网络连接失败，请检查网络再试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Tapping share on the screen that loaded nothing must not break the test run.
        tap(failed, R.id.btn_share_link);
        // a fourth poster that cannot be had: the three others show
        ((JsonObject) ReflectionHelpers.getField(Env.server.state, "seed")).getAsJsonArray("posters").add("/images/missing.png");
        InvitePartnersActivity a = start(InvitePartnersActivity.class);
        assertEquals(alice.getUserInvitationCode(), text(a, R.id.tv_invite_code));
        Env.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ViewPagerGallery gallery = a.findViewById(R.id.gallery);
        // Three of the four posters load, so the gallery adapter counts 3.
        assertEquals(3, gallery.getAdapter().getCount());
        // The invite link is the server URL, then pages/invite.html, then the invitation code as
        // query.
        String link = Env.server.url() + "pages/invite.html?code=" + alice.getUserInvitationCode();
        Bitmap poster = ((BitmapDrawable) ((ImageView) gallery.getChildAt(0)).getDrawable()).getBitmap();
        int w = poster.getWidth(), h = poster.getHeight();
        int[] px = new int[350 * 350];
        // Reads a 350 by 350 square centred across the poster and starting at two thirds of its
        // height; for a poster 750 wide and 1200 high that is x 200 and y 800.
        poster.getPixels(px, 0, 350, (w - 350) / 2, h * 4 / 6, 350, 350);
        // PURE_BARCODE tells the reader the crop holds only the code, without a search for it.
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(350, 350, px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        tap(a, R.id.btn_share_link);
        Env.tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_wechat));
        // Platform.lastSharedTo and Platform.lastShared hold the most recent share, so each share
        // is checked right after its tap.
        assertEquals(Wechat.NAME, Platform.lastSharedTo);
        assertEquals(link, Platform.lastShared.getUrl());
        toasted("分享成功");

        tap(a, R.id.btn_share_img);
        Env.tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_wechat_circle));
        assertEquals(WechatMoments.NAME, Platform.lastSharedTo);
        Bitmap shared = BitmapFactory.decodeFile(Platform.lastShared.getImagePath());
        // Red and blue at pixel (5, 5) must match the on-screen poster within 8, which allows for
        // the shared file's encoding.
        assertEquals(Color.red(poster.getPixel(5, 5)), Color.red(shared.getPixel(5, 5)), 8); // the first poster, on screen
        assertEquals(Color.blue(poster.getPixel(5, 5)), Color.blue(shared.getPixel(5, 5)), 8);

        tap(a, R.id.tv_rule);
        assertEquals(InviteFriendsRuleActivity.class.getName(), started(a));
    }

    // 5. Partner equity shows the rank progress; the tabs switch; FAQ opens.
    @Test
    public void partnerEquityProgressTabsAndFaq() {
        Env.login("wx_alice");
        PartnerEquityActivity a = start(PartnerEquityActivity.class);
        // The own-order label is empty until the equity data arrives.
        Env.waitFor(() -> text(a, R.id.tv_own_order_money0).length() > 0);
        // rank 0: 2 partners of 1, 5 orders (hers and her team's) of 20
        assertEquals("2/1", text(a, R.id.tv_partner_num0));
        assertEquals("5/20", text(a, R.id.tv_order_num0));
        assertEquals("0/20", text(a, R.id.tv_partner_num));
        assertEquals("自购佣金 70%", text(a, R.id.tv_own_order_money));
        assertEquals(View.GONE, a.findViewById(R.id.ll_yunying_qy).getVisibility());
        tap(a, R.id.ll_yunying);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yunying_qy).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_jm).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_hehuo_qy).getVisibility());
        // The selected tab's label turns #FF111111.
        assertEquals(Color.parseColor("#FF111111"), ((TextView) a.findViewById(R.id.tv_yunying)).getCurrentTextColor());
        tap(a, R.id.ll_hehuo);
        // Switching back to ll_hehuo shows ll_ym and hides ll_jm again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_ym).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_jm).getVisibility());
        tap(a, R.id.tv_faq);
        assertEquals(FAQActivity.class.getName(), started(a));
        assertEquals("常见问题", text(start(FAQActivity.class), R.id.title));
    }

    // 6. My team lists the invited users and finds one by phone.
    @Test
    public void myTeamListsAndFindsByPhone() {
        Env.login("wx_alice");
        MyTeamActivity a = start(MyTeamActivity.class);
        RecyclerView list = a.findViewById(R.id.recycleView);
        // At least two invited users must be listed before searching.
        Env.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        type(a, R.id.edt_phone, "13800000003");
        tap(a, R.id.tv_search);
        Env.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so its first child view exists to be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("13800000003", ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone_number)).getText().toString());
        // "139" matches no team member, so the no-data view must become visible.
        type(a, R.id.edt_phone, "139");
        tap(a, R.id.tv_search);
        Env.waitFor(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    // 7. Privacy policy, help and online service open; the service QR saves.
    @Test
    public void privacyHelpAndOnlineServiceOpen() {
        assertTrue(text(start(PrivacyPolicyActivity.class), R.id.tv_content).length() > 100);
        assertEquals("帮助", text(start(HelpActivity.class), R.id.title));
        OnlineServiceActivity a = start(OnlineServiceActivity.class);
        tap(a, R.id.img_QR_code);
        assertEquals("二维码已保存到相册", ShadowToast.getTextOfLatestToast());
        // Exactly one non-empty file must sit in the public pictures directory after the save.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        tap(a, R.id.back_btn);
        assertTrue(a.isFinishing());
    }

    // 8. Log out returns to the guide; the next login works.
    @Test
    public void logOutReturnsToGuideAndNextLoginWorks() {
        Env.login("wx_alice");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MineActivity mine = start(MineActivity.class);
        // MainActivity is paused and stopped so it lies behind MineActivity, as when Mine is
        // opened over it.
        main.pause().stop();
        ConnectivityManager cm = (ConnectivityManager) mine.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = cm.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(cm);
        // With no active network the log-out tap is refused with the connection toast.
        network.setActiveNetworkInfo(null);
        tap(mine, R.id.tv_log_out);
        assertEquals("网络连接失败，请检查网络再试", ShadowToast.getTextOfLatestToast());
        // When offline, the screen neither finishes nor sets the "exist" flag.
        assertFalse(mine.isFinishing() || SharePreferenceUtil.getBooleanSP("exist", false));
        network.setActiveNetworkInfo(on);
        tap(mine, R.id.tv_log_out);
        assertTrue(mine.isFinishing());
        // Bringing MainActivity back to the front after logging out makes it finish and start
        // GuideActivity.
        main.restart().start().resume();
        assertTrue(main.get().isFinishing());
        assertEquals(GuideActivity.class.getName(), started(main.get()));

        // READ_PHONE_STATE is granted so the guide's login tap passes the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        System.setProperty("ky.wechat.id", "wx_alice");
        GuideActivity guide = start(GuideActivity.class);
        tap(guide, R.id.rl_login);
        Env.waitFor(guide::isFinishing);
        assertEquals(MainActivity.class.getName(), started(guide));
        assertEquals("tok-alice", SharePreferenceUtil.getStringSP("userToken", ""));
        start(MainActivity.class);
        // After the fresh login, starting MainActivity leaves "exist" false, so it is not sent
        // back to the guide.
        assertFalse(SharePreferenceUtil.getBooleanSP("exist", true));
    }
}
