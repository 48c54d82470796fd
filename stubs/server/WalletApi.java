/*
 * Server stand-in (part of StubServer): the app server's wallet endpoints - received packets,
 * amounts, withdrawal accounts, withdrawals and their records, messages, and the commission lists
 * made from the seed's orders.
 */
package server;

import server.State.Account;
import server.State.Message;
import server.State.Order;
import server.State.Receipt;
import server.State.User;
import server.State.Withdrawal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.Handler;
import static server.StubServer.Req;
import static server.StubServer.fail;
import static server.StubServer.m;
import static server.StubServer.ok;
import static server.StubServer.page;
import static server.StubServer.reply;

final class WalletApi {

    static void register(Map<String, Handler> routes) {
        routes.put("gUser/getReceivePacketsList", WalletApi::received);
        routes.put("ordinary/getMoneyAll", WalletApi::amounts);
        routes.put("gUser/getUserAccount", WalletApi::accounts);
        routes.put("gUser/addUserAccount", WalletApi::bindAccount);
        routes.put("gUser/addUserWithdrawals", WalletApi::withdraw);
        routes.put("gUser/getWithdrawalsList", WalletApi::withdrawals);
        routes.put("gUser/msgList", WalletApi::messages);
        routes.put("dmk/getForThe", r -> orderRows(r, r.st.commission(r.user(), true, true), true));
        routes.put("dmk/getJuniorAccount", r -> orderRows(r, r.st.commission(r.user(), false, true), false));
        routes.put("dmk/getAccount", WalletApi::commissionByMonth);
    }

    static List<Receipt> receipts(State st, User u) {
        List<Receipt> l = new ArrayList<>();
        for (Receipt x : st.receipts) if (x.userId == u.id) l.add(0, x);
        return l;
    }

    /** The caller's receipts newest first, 20 a page, with the total received and the balance. */
    static Object received(Req r) {
        User u = r.user();
        List<Receipt> all = receipts(r.st, u);
        long total = 0;
        for (Receipt x : all) total += x.money;
        List<Object> rows = new ArrayList<>();
        for (Receipt x : page(all, r.page())) {
            State.Packet p = r.st.packet(x.packetId);
            User s = r.st.user(p.userId);
            rows.add(m("id", x.id, "packetsType", p.packetsType, "receiveMoney", State.yuan(x.money),
                    "createTime", State.time(x.createTime), "packetsName", p.packetsName, "userName", s.userName, "userImg", s.userImg));
        }
        return ok(m("addMoney", State.yuan(total), "nowMoney", State.yuan(u.balance), "gUserReceivePacketsModels", rows));
    }

    /**
     * redAmount received, balanceAmount all commission, stayBalanceAmount unsettled, grossAmount the two incomes,
     * withdrawAmount the withdrawals not refused.
     */
    static Object amounts(Req r) {
        User u = r.user();
        long red = 0, withdrawn = 0, pending = 0;
        for (Receipt x : receipts(r.st, u)) red += x.money;
        for (Withdrawal w : r.st.withdrawals) if (w.userId == u.id && w.status != 2) withdrawn += w.stock;
        List<Order> orders = r.st.commission(u, true, true);
        for (Order o : orders) if (!o.settled) pending += o.amount;
        long commission = State.sum(orders);
        return ok(m("grossAmount", State.yuan(red + commission), "redAmount", State.yuan(red), "stayBalanceAmount", State.yuan(pending),
                "balanceAmount", State.yuan(commission), "withdrawAmount", State.yuan(withdrawn)));
    }

    /** The caller's accounts of qRcodeType (0 = all); code 1 when there is one. */
    static Object accounts(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Account a : r.st.accounts(r.user(), r.i("qRcodeType")))
            rows.add(m("qRcodeType", a.qRcodeType, "realName", a.realName, "otherName", a.otherName, "qRcode", a.qRcode));
        return rows.isEmpty() ? reply(0, "暂未绑定账号", rows) : ok(rows);
    }

    /** Binds (or replaces) the caller's account of qRcodeType: 2 Alipay (qRcode = QR image address), 3 bank card (qRcode = bank). */
    static Object bindAccount(Req r) {
        User u = r.user();
        int type = r.i("qRcodeType");
        if (type != 2 && type != 3) return fail("账号类型不正确");
        if (!r.has("realName") || !r.has("otherName")) return fail("姓名和账号不能为空");
        if (!r.has("qRcode")) return fail(type == 3 ? "开户行不能为空" : "请先上传收款二维码");
        r.st.accounts.removeAll(r.st.accounts(u, type));
        Account a = new Account();
        a.userId = u.id;
        a.qRcodeType = type;
        a.qRcode = r.s("qRcode");
        a.otherName = r.s("otherName");
        a.realName = r.s("realName");
        r.st.accounts.add(a);
        return ok("绑定成功", null);
    }

    static Object withdraw(Req r) {
        User u = r.user();
        r.st.withdraw(u, State.fen(r.s("stock")), r.i("qRcodeType"));
        return ok("提现申请已提交，请等待审核", null);
    }

    /** The caller's withdrawals newest first, 20 a page, with the total of those not refused (status 2). */
    static Object withdrawals(Req r) {
        User u = r.user();
        List<Object> rows = new ArrayList<>();
        long total = 0;
        for (int i = r.st.withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = r.st.withdrawals.get(i);
            if (w.userId != u.id) continue;
            if (w.status != 2) total += w.stock;
            rows.add(m("id", w.id, "stock", State.yuan(w.stock), "qRcodeType", w.qRcodeType, "status", w.status, "createTime", State.time(w.createTime)));
        }
        return ok(m("money", State.yuan(total), "gUserWithdrawalsModels", page(rows, r.page())));
    }

    static Object messages(Req r) {
        User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (int i = r.st.messages.size() - 1; i >= 0; i--) {
            Message x = r.st.messages.get(i);
            if (x.userId == u.id) rows.add(m("id", x.id, "title", x.title, "content", x.content, "createTime", State.time(x.createTime)));
        }
        return ok(page(rows, r.page()));
    }

    /** Commission rows, 20 a page: getForThe the unsettled ones (own and team), getJuniorAccount the team's. */
    static Object orderRows(Req r, List<Order> orders, boolean unsettledOnly) {
        List<Object> rows = new ArrayList<>();
        for (Order o : orders) if (!unsettledOnly || !o.settled) rows.add(r.st.orderRow(o));
        return ok(page(rows, r.page()));
    }

    /** All commission (own and team), total and grouped by month, newest first. */
    static Object commissionByMonth(Req r) {
        List<Order> orders = r.st.commission(r.user(), true, true);
        Map<String, List<Order>> months = new LinkedHashMap<>();
        for (Order o : orders) {
            String month = o.time.substring(0, 7);
            if (!months.containsKey(month)) months.put(month, new ArrayList<>());
            months.get(month).add(o);
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Order>> e : months.entrySet()) {
            List<Object> rows = new ArrayList<>();
            for (Order o : e.getValue()) rows.add(r.st.orderRow(o));
            groups.add(m("groupTime", e.getKey(), "groupAccount", State.yuan(State.sum(e.getValue())), "dateList", rows));
        }
        return ok(m("ccount", State.yuan(State.sum(orders)), "datalist", groups));
    }
}
