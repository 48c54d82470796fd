/*
 * These Robolectric tests drive the red packet screens against an in-process server whose state is
 * read and, under its lock, edited directly. Each test logs in as one user, sends packets through
 * the app's own pay API, then logs in as another user and opens the screens with the extras their
 * starters use. Results are checked on screen, in toasts and in the server's receipts and
 * comments. Network calls run blocking, and screen state that arrives later is checked through
 * Env.waitFor conditions.
 */
package com.torneza.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torneza.ky.entity.GridRedPacketInfoBean;
import com.torneza.ky.entity.OpenRedPacketBean;
import com.torneza.ky.module.activity.BigRedPacketInfoActivity;
import com.torneza.ky.module.activity.RedPacketDynamicActivity;
import com.torneza.ky.module.activity.RedPacketInfoActivity;
import com.torneza.ky.module.activity.RedPacketInfoActivity2;
import com.torneza.ky.module.activity.SituationActivity;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.SharePreferenceUtil;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Issue 5: the red packet detail (claims, comments, likes), the sent packets and who received them. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Read again on every call, so a call made after Env.login uses whatever token is stored at
     * that moment; "" when none is stored.
     */
    private static String token() {
        return SharePreferenceUtil.getStringSP("userToken", "");
    }

    /** The logged-in user sends a packet at the test place through the app's pay service; its id. */
    static int send(String type, double money, int num) {
        // toBlocking().first() makes the send synchronous, so the packet exists on the server
        // before the next login. The id sits two data levels deep in the response.
        return RetrofitHelper.getWxPayAPI().getPay("", "", token(), "116.4074", "39.9042", "测试红包", "内容", "", "img", null,
                money, num, 3000, type).toBlocking().first().getData().getData().getId();
    }

    /**
     * Claims packet id for the current user. The returned record's id is the receipt id that
     * fromWallet expects.
     */
    static GridRedPacketInfoBean.DataBeanX.DataBean claim(int id) {
        return RetrofitHelper.getGridRedPacketAPI().getGridRedPacket(token(), "", "", id).toBlocking().first().getData().getData();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycleView);
    }

    static String row(Activity a, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // first wait for the item count.
        return ((TextView) list(a).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The detail as a starter opens it, once it shows its money or has closed. */
    static BigRedPacketInfoActivity shown(Class<? extends BigRedPacketInfoActivity> c, int type, int id) {
        BigRedPacketInfoActivity a = start(c, new Intent().putExtra("packetType", type).putExtra("packetId", id));
        // The condition holds once the screen has closed because it refused to open, or once the
        // amount text is non-empty.
        Env.waitFor(() -> a.isFinishing() || text(a, R.id.tv_money).length() > 0);
        return a;
    }

    /** Bob's (user 2) receipt of packet id. */
    static State.Receipt bobsReceipt(int id) {
        // Optional.get throws NoSuchElementException if user 2 has no receipt for that packet yet.
        return Env.server.state.receipts.stream().filter(r -> r.packetId == id && r.userId == 2).findFirst().get();
    }

    /** The detail of a received packet as the wallet opens it, once it shows its money. */
    static BigRedPacketInfoActivity fromWallet(int receiptId) {
        // The wallet passes the receipt id as packetId, not the packet id, together with
        // packetType 3 and "normal".
        BigRedPacketInfoActivity a = start(RedPacketInfoActivity2.class, new Intent().putExtra("packetType", 3)
                .putExtra("wishOrnormal", "normal").putExtra("packetId", receiptId));
        Env.waitFor(() -> text(a, R.id.tv_money).length() > 0);
        return a;
    }

    static String money(BigRedPacketInfoActivity a) {
        // Drops the 元 suffix so that the rest parses as a BigDecimal.
        return text(a, R.id.tv_money).replace("元", "");
    }

    @Test
    public void mapPacketIsClaimedOnce() {
        Env.login("wx_alice");
        int id = send("3", 3, 3);
        Env.login("wx_bob");
        BigRedPacketInfoActivity a = shown(RedPacketInfoActivity.class, 3, id);
        assertEquals("测试红包", text(a, R.id.title));
        // The receipt stores fen: 123 becomes BigDecimal.valueOf(123, 2), 1.23, and equals also
        // needs the shown text to have two decimals.
        long fen = bobsReceipt(id).money;
        assertEquals(BigDecimal.valueOf(fen, 2), new BigDecimal(money(a)));

        // The same user opening the same packet again must close at once with the already-claimed
        // toast.
        assertTrue(shown(RedPacketInfoActivity.class, 3, id).isFinishing());
        assertEquals("您已经领取过这个红包了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wishPacketShowsWhatItsDialogClaimed() {
        Env.login("wx_alice");
        int id = send("4", 2, 2);
        Env.login("wx_bob");
        // Opens the packet through the same API as the dialog and passes the result as "data".
        // Money is asserted with no wait, so the screen must show it from the extra during setup.
        OpenRedPacketBean.DataBeanX.DataBean bean = RetrofitHelper.openRedPacketAPI().getRedPacket(token(), "", "", id)
                .toBlocking().first().getData().getData();
        BigRedPacketInfoActivity a = start(RedPacketInfoActivity.class,
                new Intent().putExtra("packetType", 4).putExtra("packetId", id).putExtra("data", bean));
        assertEquals(bean.getReceiveMoney(), money(a));
        assertEquals("测试红包", text(a, R.id.title));
    }

    @Test
    public void timedPacketCountsDownThenIsClaimed() {
        Env.login("wx_alice");
        int id = send("3", 10, 5);
        State.Packet p = Env.server.state.packet(id);
        // Changed under the server state's lock: the packet becomes type 5 and starts 2 s from
        // now.
        synchronized (Env.server.state) {
            p.packetsType = 5;
            p.startTime = System.currentTimeMillis() + 2000;
        }
        Env.login("wx_bob");
        BigRedPacketInfoActivity a = start(RedPacketInfoActivity.class, new Intent().putExtra("packetType", 5)
                .putExtra("packetId", id).putExtra("mTime", p.startTime / 1000 + 1));
        // The prefix accepts 0 to 9 seconds left. Starting 2000 ms ahead, the first text is
        // 00:00:02 or 00:00:03.
        assertTrue(text(a, R.id.tv_count_down).startsWith("距开抢 00:00:0"));
        Env.waitFor(() -> text(a, R.id.tv_money).length() > 0);
        // Exactly one receipt shows that the claim at the end of the countdown was made only once.
        assertEquals(1, Env.server.state.receipts.stream().filter(r -> r.packetId == id).count());
    }

    @Test
    public void receivedPacketFromWalletShowsItsDetail() {
        Env.login("wx_alice");
        int id = send("3", 3, 3);
        Env.login("wx_bob");
        GridRedPacketInfoBean.DataBeanX.DataBean receipt = claim(id);
        BigRedPacketInfoActivity a = fromWallet(receipt.getId());
        assertEquals(receipt.getReceiveMoney(), money(a));
        assertEquals("测试红包", text(a, R.id.title));
    }

    @Test
    public void commentsPagePostAndLike() {
        Env.login("wx_alice");
        int id = send("3", 3, 3);
        // 21 comments: a first page of 20, and a load-more that adds exactly one.
        for (int i = 0; i < 21; i++) {
            RetrofitHelper.sendCommenntAPI().postComment(token(), "", "", id, 3, "评论" + i).toBlocking().first();
        }
        Env.login("wx_bob");
        BigRedPacketInfoActivity a = shown(RedPacketInfoActivity.class, 3, id);
        // A new login, so this screen is opened and the packet claimed by user 2.
        Env.waitFor(() -> list(a).getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) a.findViewById(R.id.srf)).autoLoadMore();
        Env.waitFor(() -> list(a).getAdapter().getItemCount() == 21);

        // Counted before the blank post so the next check can show that no comment reached the
        // server.
        int comments = Env.server.state.comments.size();
        ((TextView) a.findViewById(R.id.edt_comment)).setText(" ");
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, Env.server.state.comments.size());
        Env.waitFor(() -> true);
        ((TextView) a.findViewById(R.id.edt_comment)).setText("好红包");
        a.findViewById(R.id.tv_send).performClick();
        // After a post the list holds 20 again with the new comment first: the first page is
        // reloaded, newest first.
        Env.waitFor(() -> list(a).getAdapter().getItemCount() == 20 && "好红包".equals(row(a, 0, R.id.tv_content)));
        assertEquals("阿明", row(a, 0, R.id.tv_name));

        // The like toggles: 1 after the first tap, and the wallet copy of the detail shows the
        // same count; a second tap there takes it back to 0.
        a.findViewById(R.id.tv_like).performClick();
        Env.waitFor(() -> text(a, R.id.tv_like).equals("已赞 1"));
        // The receipt exists because shown() above claimed the packet for user 2.
        BigRedPacketInfoActivity again = fromWallet(bobsReceipt(id).id);
        assertEquals("已赞 1", text(again, R.id.tv_like));
        again.findViewById(R.id.tv_like).performClick();
        Env.waitFor(() -> text(again, R.id.tv_like).equals("赞 0"));
    }

    @Test
    public void dynamicPagesSentPacketsAndShowsWhoReceived() {
        Env.login("wx_carol");
        int id = 0;
        // Only the last id is kept; the newest packet is expected at row 0 of the list.
        for (int i = 0; i < 21; i++) {
            id = send("3", 3, 3);
        }
        int last = id;
        Env.login("wx_bob");
        // Another user claims one share of the newest packet; the sender then checks it from the
        // sent list.
        String got = claim(last).getReceiveMoney();
        Env.login("wx_carol");
        RedPacketDynamicActivity d = start(RedPacketDynamicActivity.class, new Intent());
        Env.waitFor(() -> list(d).getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) d.findViewById(R.id.srf)).autoLoadMore();
        Env.waitFor(() -> list(d).getAdapter().getItemCount() == 21);

        list(d).findViewHolderForAdapterPosition(0).itemView.performClick();
        BigRedPacketInfoActivity a = start(BigRedPacketInfoActivity.class, shadowOf(d).getNextStartedActivity());
        Env.waitFor(() -> text(a, R.id.tv_money).length() > 0);
        // Shown as claimed/total元; one share was claimed, so the first figure is that share.
        assertEquals(got + "/3.00元", text(a, R.id.tv_money));
        // Expects 1 of 3 shares claimed.
        assertEquals("已领取1/3个，查看领取详情", text(a, R.id.tv_situation));

        a.findViewById(R.id.tv_situation).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The situation screen gets the packet id of the row that was tapped, which must be the
        // newest packet.
        assertEquals(last, next.getIntExtra("packetId", 0));
        SituationActivity s = start(SituationActivity.class, next);
        Env.waitFor(() -> list(s).getAdapter() != null && list(s).getAdapter().getItemCount() == 1);
        assertEquals("阿明", row(s, 0, R.id.tv_name));
        // The receiver's row shows the same amount as the claim returned.
        assertEquals(got + "元", row(s, 0, R.id.tv_money));
        SmartRefreshLayout srf = s.findViewById(R.id.srf);
        // The refresh is started after Env.offline(), and useSettings() is called only once it has
        // begun.
        Env.offline();
        // autoRefresh returns true only when no refresh was running, so this refresh really
        // started.
        assertTrue(srf.autoRefresh());
        Env.server.useSettings();
        Env.waitFor(srf::autoRefresh); // the failed refresh has ended
    }

    @Test
    public void sharesAddUpToTheMoneyAndClaimsAreRefused() {
        Env.login("wx_alice");
        // 0.05 split three ways gives shares such as 0.01 + 0.02 + 0.02. Their sum equals 0.05
        // only if every share has two decimals, because BigDecimal.equals compares scale too.
        int id = send("3", 0.05, 3);
        BigDecimal sum = BigDecimal.ZERO;
        for (String user : new String[]{"wx_bob", "111", "wx_carol"}) {
            Env.login(user);
            sum = sum.add(new BigDecimal(money(shown(RedPacketInfoActivity.class, 3, id))));
        }
        assertEquals(new BigDecimal("0.05"), sum);
        Env.login("wx_alice");
        // The sender is refused too once every share is gone.
        assertTrue(shown(RedPacketInfoActivity.class, 3, id).isFinishing());
        assertEquals("手慢了，红包已被领完", ShadowToast.getTextOfLatestToast());

        int timed = send("3", 1, 1);
        synchronized (Env.server.state) {
            // Start moved 60 s ahead; opening with mTime set to now must be refused with the
            // not-started toast.
            Env.server.state.packet(timed).startTime = System.currentTimeMillis() + 60000;
        }
        Env.login("wx_bob");
        BigRedPacketInfoActivity a = start(RedPacketInfoActivity.class, new Intent().putExtra("packetType", 5)
                .putExtra("packetId", timed).putExtra("mTime", System.currentTimeMillis() / 1000));
        Env.waitFor(a::isFinishing);
        assertEquals("红包还未开始，请稍后再来", ShadowToast.getTextOfLatestToast());
    }
}
