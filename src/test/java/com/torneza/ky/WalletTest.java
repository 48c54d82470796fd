package com.torneza.ky;

import static com.torneza.ky.Env.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torneza.ky.module.activity.FlowRecordActivity;
import com.torneza.ky.module.activity.MyMessageActivity;
import com.torneza.ky.module.activity.MyWalletActivity;
import com.torneza.ky.module.activity.RecordActivity;
import com.torneza.ky.module.activity.RedPacketInfoActivity2;
import com.torneza.ky.module.activity.TheTeamBrokerageActivity;
import com.torneza.ky.module.activity.WithDrawActivity2;
import com.torneza.ky.module.fragment.ForTheBrokerageFragment;
import com.torneza.ky.module.fragment.RecieveRedPacketFragment2;
import com.torneza.ky.module.fragment.TotalBrokerageFragment;
import com.torneza.ky.module.fragment.WithdrawFragment;
import com.torneza.ky.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/**
 * Issue 7: wallet, withdrawals, money details and messages, against the server stand-in. Each test uses users of its
 * own (a new WeChat id makes a new user), given what it needs in the server's state.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Static counter for the ids of added receipts, withdrawals and messages, shared by every test
     * in the class. The last id handed out is ids - 1.
     */
    private static int ids = 700000;

    /** A new user, logged in, with this balance (fen). */
    private static State.User user(String openid, long balance) {
        // Logs in with the WeChat id and takes the user's id from the result. The user's record is
        // then looked up in the server state under its lock.
        int id = Env.login(openid).getId();
        synchronized (Env.server.state) {
            State.User u = Env.server.state.user(id);
            // The balance is in fen. For example, 1234 fen shows as "12.34".
            u.balance = balance;
            return u;
        }
    }

    private static void receipts(State.User u, int n) {
        synchronized (Env.server.state) {
            for (int i = 0; i < n; i++) {
                State.Receipt r = new State.Receipt();
                r.id = ids++;
                // Every added receipt belongs to packet 8 and is worth 10 fen. For example, 21 of
                // them sum to 210 fen, shown as "2.10".
                r.packetId = 8;
                r.userId = u.id;
                r.money = 10;
                Env.server.state.receipts.add(r);
            }
        }
    }

    private static void account(State.User u, int type) {
        synchronized (Env.server.state) {
            State.Account a = new State.Account();
            a.userId = u.id;
            // The account type is what a withdrawal sends as qRcodeType. Type 2 shows as a
            // withdrawal to 支付宝.
            a.qRcodeType = type;
            a.realName = "测试";
            a.otherName = "acc" + type;
            a.qRcode = "bank";
            Env.server.state.accounts.add(a);
        }
    }

    private static void orders(State.User u, int n, String time, boolean settled) {
        synchronized (Env.server.state) {
            for (int i = 0; i < n; i++) {
                State.Order o = new State.Order();
                o.userId = u.id;
                // Each added order is worth 100 fen. The settled flag decides whether it counts as
                // paid or pending commission.
                o.amount = 100;
                o.time = time;
                o.settled = settled;
                Env.server.state.orders.add(o);
            }
        }
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Returns -1 while the list has no adapter or is not visible, so a wait for 0 rows is not
        // met before the list is actually shown.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }

    /** Row i of a laid-out list. */
    private static View row(View root, int id, int i) {
        RecyclerView list = root.findViewById(id);
        // Measures and lays the list out at an exact 1080x1920. Without this, the RecyclerView has
        // no child views and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void refresh(View root) {
        assertTrue(((SmartRefreshLayout) root.findViewById(R.id.srf)).autoRefresh());
    }

    private static void toasted(String s) {
        Env.waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view of the page of this class, once it is there. */
    private static View page(FragmentActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A fragment only counts once its view exists. Until then the loop falls through and
            // returns null, which waitPage keeps retrying.
            if (c.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static View waitPage(FragmentActivity a, Class<?> c, int id, int n) {
        // Waits for the fragment's view and for its list to hold exactly n rows.
        Env.waitFor(() -> page(a, c) != null && rows(page(a, c), id) == n);
        return page(a, c);
    }

    /** The withdrawal screen as the wallet's 提现 opens it. */
    private static Intent withdrawIntent() {
        MyWalletActivity w = open(MyWalletActivity.class, new Intent());
        // The total text fills in only when the wallet's reply arrives, and the 提现 tap needs that
        // balance to pass on.
        Env.waitFor(() -> text(w.getWindow().getDecorView(), R.id.tv_wallet_total_money).length() > 0);
        tap(w.findViewById(R.id.tv_withdraw));
        Intent i = shadowOf(w).getNextStartedActivity();
        assertEquals(WithDrawActivity2.class.getName(), i.getComponent().getClassName());
        return i;
    }

    private static WithDrawActivity2 withdrawScreen(Intent i, int accounts) {
        WithDrawActivity2 d = open(WithDrawActivity2.class, i);
        // The account list must show exactly this many bound accounts before the screen is used.
        Env.waitFor(() -> rows(d.getWindow().getDecorView(), R.id.recyclerView) == accounts);
        return d;
    }

    private static boolean checked(Activity a, int i) {
        // Lays the list out first, so row i exists when its checkbox is read.
        return ((CheckBox) row(a.getWindow().getDecorView(), R.id.recyclerView, i).findViewById(R.id.checkbox)).isChecked();
    }

    // 1. Wallet: balance and received packets, paging and refresh; a row opens the packet's detail.
    @Test
    public void walletShowsBalanceAndReceiptsPagesRefreshesAndOpensDetail() {
        State.User u = user("wallet_list", 1234);
        // 21 receipts make one full page of 20 plus one more row on the second page.
        receipts(u, 21);
        MyWalletActivity w = open(MyWalletActivity.class, new Intent());
        View root = w.getWindow().getDecorView();
        Env.waitFor(() -> rows(root, R.id.recycleView) == 20);
        assertEquals("12.34", text(root, R.id.tv_wallet_total_money));
        assertEquals("2.10", text(root, R.id.tv_recieve_total_money));
        Env.failedPulls(root.findViewById(R.id.srf)); // the last load-more asks for page 2 again
        Env.waitFor(() -> rows(root, R.id.recycleView) == 21);
        refresh(root);
        Env.waitFor(() -> rows(root, R.id.recycleView) == 20);
        View first = row(root, R.id.recycleView, 0);
        // The first row is the newest receipt, i.e. the last one added. Its 10 fen shows as
        // "+0.10元" and its id is ids - 1.
        assertEquals("+0.10元", text(first, R.id.tv_money_des));
        tap(first);
        Intent detail = shadowOf(w).getNextStartedActivity();
        assertEquals(RedPacketInfoActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("packetType", 0));
        assertEquals(ids - 1, detail.getIntExtra("packetId", 0));
        assertEquals("normal", detail.getStringExtra("wishOrnormal"));
        tap(w.findViewById(R.id.tv_withdraw));
        // The withdraw button passes the balance in yuan: 1234 fen becomes 12.34.
        assertEquals(12.34, shadowOf(w).getNextStartedActivity().getDoubleExtra("money", 0), 1e-9);
    }

    // 2. Withdraw: accounts with the checked row, a submitted tier taken, a refusal's reason, the record link.
    @Test
    public void withdrawTakesTierRefusesWithReasonAndListsRecord() {
        State.User u = user("wallet_draw", 1000);
        account(u, 2);
        Intent i = withdrawIntent();
        WithDrawActivity2 d = withdrawScreen(i, 1);
        assertTrue(checked(d, 0));
        tap(d.findViewById(R.id.tv_5));
        // Tier tv_5 takes 500 fen from the 1000 fen balance, leaving the server-side balance at
        // 500.
        tap(d.findViewById(R.id.tv_go_withdrawal));
        toasted("提现成功,请等待审核");
        assertTrue(d.isFinishing());
        assertEquals(500, u.balance);
        // the balance it was opened with is now above the server's: the server refuses and the reason shows
        WithDrawActivity2 again = withdrawScreen(i, 1);
        tap(again.findViewById(R.id.tv_10));
        tap(again.findViewById(R.id.tv_go_withdrawal));
        toasted("提现失败,余额不足");
        assertFalse(again.isFinishing());
        Env.offline();
        tap(again.findViewById(R.id.tv_go_withdrawal));
        toasted("网络连接失败，请检查网络再试");
        // After a network failure, the progress dialog must be dismissed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Env.server.useSettings();
        tap(again.findViewById(R.id.tv_withdrawal_record));
        Intent record = shadowOf(again).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        RecordActivity r = open(RecordActivity.class, record);
        View root = r.getWindow().getDecorView();
        Env.waitFor(() -> rows(root, R.id.recycleView2) == 1);
        // The record shows the one accepted withdrawal of 500 fen, both in the total and in its
        // row.
        assertEquals("5.00", text(root, R.id.tv_money));
        assertEquals("-5.00元", text(row(root, R.id.recycleView2, 0), R.id.tv_money));
        assertEquals("提现到支付宝", text(row(root, R.id.recycleView2, 0), R.id.tv_name));
    }

    // The withdrawal rules: tiers above the balance refused on the screen, the checked row is the type sent (also on a
    // second visit), no bound account refused by the server.
    @Test
    public void withdrawalRules() {
        State.User u = user("wallet_rules", 700);
        account(u, 2);
        account(u, 3);
        Intent i = withdrawIntent();
        WithDrawActivity2 d = withdrawScreen(i, 2);
        // Tier controls from 1 to 100. With a 700 fen balance, only the first two fit, so from
        // index 2 on each tap is refused with "余额不足".
        int[] tiers = {R.id.tv_1, R.id.tv_5, R.id.tv_10, R.id.tv_20, R.id.tv_50, R.id.tv_100};
        for (int k = 0; k < tiers.length; k++) {
            ShadowToast.reset();
            tap(d.findViewById(tiers[k]));
            assertEquals(k >= 2 ? "余额不足" : null, ShadowToast.getTextOfLatestToast());
        }
        // tv_5 stays selected (white text), because the refused taps after it do not change the
        // selection.
        assertEquals(0xFFFFFFFF, ((TextView) d.findViewById(R.id.tv_5)).getCurrentTextColor());
        tap(row(d.getWindow().getDecorView(), R.id.recyclerView, 1));
        assertTrue(checked(d, 1));
        assertFalse(checked(d, 0));
        tap(d.findViewById(R.id.back_btn));
        // Opening the screen again checks the first account by default, even though the second one
        // was checked on the previous visit.
        WithDrawActivity2 again = withdrawScreen(i, 2);
        assertTrue(checked(again, 0));
        assertFalse(checked(again, 1));
        tap(again.findViewById(R.id.tv_go_withdrawal));
        toasted("提现成功,请等待审核");
        synchronized (Env.server.state) {
            State.Withdrawal last = Env.server.state.withdrawals.get(Env.server.state.withdrawals.size() - 1);
            assertEquals(u.id, last.userId);
            assertEquals(2, last.qRcodeType);
            // The submission sends the account type of the checked first row and 100 fen for
            // stock, since no tier was tapped on this visit.
            assertEquals(100, last.stock);
        }
        // A new user with no bound account gets an empty account list, and the server refuses the
        // withdrawal.
        user("wallet_noaccount", 700);
        WithDrawActivity2 none = withdrawScreen(withdrawIntent(), 0);
        tap(none.findViewById(R.id.tv_go_withdrawal));
        toasted("提现失败,请先绑定提现账号");
    }

    // 3. Money details: the four tabs show their rows, commission groups expand and collapse, the team list pages.
    @Test
    public void moneyDetailsTabsGroupsAndTeamList() {
        State.User member = user("wallet_member", 0);
        State.User boss = user("wallet_boss", 0);
        // The member is placed under the boss, so the member's orders count toward the boss's team
        // commission.
        member.userFid = boss.id;
        receipts(boss, 1);
        // The boss's single unsettled order appears under pending commission as "1.00元".
        orders(boss, 1, "2025-06-02 18:05:00", false);
        // 21 settled orders of 100 fen each fall in one earlier month. Together with the boss's
        // order they make 2200 fen, shown as "22.00".
        orders(member, 21, "2025-04-01 10:00:00", true);
        synchronized (Env.server.state) {
            for (int status : new int[]{0, 2}) { // the refused one (status 2) is not in the total
                State.Withdrawal w = new State.Withdrawal();
                w.id = ids++;
                w.userId = boss.id;
                // The withdrawals are 100 fen with status 0 and 900 fen with status 2. Only the
                // first counts toward the "1.00" total.
                w.stock = 100 + 400 * status;
                w.qRcodeType = 2;
                w.status = status;
                Env.server.state.withdrawals.add(w);
            }
        }
        FlowRecordActivity a = open(FlowRecordActivity.class, new Intent());
        ViewGroup tabs = a.findViewById(R.id.sliding_tabs);
        assertEquals(4, tabs.getChildCount());
        // The receipts and pending-commission pages load before any tab is tapped, so both are
        // waited on directly.
        waitPage(a, RecieveRedPacketFragment2.class, R.id.recycleView, 1);
        View forThe = waitPage(a, ForTheBrokerageFragment.class, R.id.recycleView, 1);
        assertEquals("1.00元", text(row(forThe, R.id.recycleView, 0), R.id.tv_money_des));
        tap(tabs.getChildAt(3));
        View withdrawals = waitPage(a, WithdrawFragment.class, R.id.recycleView2, 2);
        assertEquals("1.00", text(withdrawals, R.id.tv_money));
        tap(tabs.getChildAt(2));
        View total = waitPage(a, TotalBrokerageFragment.class, R.id.recycleView, 2);
        assertEquals("22.00", text(total, R.id.tv_money));
        // autoLoadMore returns false here because every commission row came in one reply and
        // nothing more can load.
        assertFalse(((SmartRefreshLayout) total.findViewById(R.id.srf)).autoLoadMore()); // all came in one reply
        View april = row(total, R.id.recycleView, 1);
        assertEquals("2025-04", text(april, R.id.tv_time));
        tap(april);
        // Tapping the earlier month's group expands it to 2 + 21 = 23 rows. Tapping it again
        // collapses the list back to 2.
        assertEquals(23, rows(total, R.id.recycleView));
        assertEquals("+1.00元", text(row(total, R.id.recycleView, 2), R.id.tv_money_des));
        tap(row(total, R.id.recycleView, 1));
        assertEquals(2, rows(total, R.id.recycleView));
        tap(total.findViewById(R.id.tv_team));
        Intent team = shadowOf(a).getNextStartedActivity();
        assertEquals(TheTeamBrokerageActivity.class.getName(), team.getComponent().getClassName());
        View list = open(TheTeamBrokerageActivity.class, team).getWindow().getDecorView();
        // The team list pages the member's 21 orders as 20 rows plus 1 more.
        Env.waitFor(() -> rows(list, R.id.recycleView) == 20);
        Env.failedPulls(list.findViewById(R.id.srf));
        Env.waitFor(() -> rows(list, R.id.recycleView) == 21);
    }

    // 4. Messages: the empty view, then paging and refresh; the new-message dot is cleared.
    @Test
    public void messagesEmptyThenPageAndRefreshAndDotCleared() {
        State.User u = user("wallet_msg", 0);
        SharePreferenceUtil.setBooleanSP("hasNewMessage", true);
        MyMessageActivity a = open(MyMessageActivity.class, new Intent());
        // Opening the messages screen clears the new-message flag right away.
        assertFalse(SharePreferenceUtil.getBooleanSP("hasNewMessage", true));
        View root = a.getWindow().getDecorView();
        // With no messages for this user, the empty view must show first.
        Env.waitFor(() -> root.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
        synchronized (Env.server.state) {
            for (int i = 0; i < 21; i++) {
                State.Message m = new State.Message();
                m.id = ids++;
                m.userId = u.id;
                m.title = "消息" + i;
                m.content = "内容";
                Env.server.state.messages.add(m);
            }
        }
        refresh(root);
        Env.waitFor(() -> rows(root, R.id.recycleView) == 20);
        assertEquals(View.GONE, root.findViewById(R.id.ll_no_message).getVisibility());
        // After the refresh, the newest message, the last one added, is listed first.
        assertEquals("消息20", text(row(root, R.id.recycleView, 0), R.id.tv_title));
        Env.failedPulls(root.findViewById(R.id.srf)); // the last load-more asks for page 2 again
        Env.waitFor(() -> rows(root, R.id.recycleView) == 21);
    }
}
