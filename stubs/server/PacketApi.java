/*
 * Server stand-in (part of StubServer): the app server's red packet endpoints - the home map
 * lists, claims, estimate and big packet, tap and captcha counts, sending, details, sent and
 * received lists, comments and likes, and the upload token.
 */
package server;

import server.State.Comment;
import server.State.Packet;
import server.State.Receipt;
import server.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.StubServer.Handler;
import static server.StubServer.Req;
import static server.StubServer.fail;
import static server.StubServer.m;
import static server.StubServer.ok;
import static server.StubServer.page;

final class PacketApi {

    static void register(Map<String, Handler> routes) {
        routes.put("redPackets/getRedPacketsList", PacketApi::nearby);
        routes.put("redPackets/getGrabRedPacketsList", PacketApi::timed);
        routes.put("redPackets/receiveRedPackets", PacketApi::claim);
        routes.put("redPackets/receiveFacade", PacketApi::claim);
        routes.put("redPackets/receiveGrabRedPackets", PacketApi::claim);
        routes.put("redPackets/nowRatio", PacketApi::estimate);
        routes.put("redPackets/bigRed", PacketApi::bigRed);
        routes.put("ordinary/redClickNum", PacketApi::clickNum);
        routes.put("ordinary/verifyNum", PacketApi::verifyNum);
        routes.put("gUser/uploadToken", PacketApi::uploadToken);
        routes.put("redPackets/addRedPackets", PacketApi::send);
        routes.put("gUser/getReceiveDetail", PacketApi::receipt);
        routes.put("gUser/getRedPacketsDetail", PacketApi::sentDetail);
        routes.put("gUser/getRedPacketsList", PacketApi::sent);
        routes.put("gUser/getReceiveList", PacketApi::takers);
        routes.put("redPackets/commentList", PacketApi::comments);
        routes.put("redPackets/addComment", PacketApi::addComment);
        routes.put("redPackets/controlLike", PacketApi::like);
    }

    /** Packets of types 1, 3, 4 whose range covers the place, not the caller's, not empty, not yet taken by them. */
    static Object nearby(Req r) {
        User u = r.user();
        double lng = r.d("longitude"), lat = r.d("latitude");
        List<Object> list = new ArrayList<>();
        for (Packet p : r.st.packets) {
            if ((p.packetsType != 1 && p.packetsType != 3 && p.packetsType != 4) || p.userId == u.id || p.shares.isEmpty()
                    || r.st.taken(u, p) || State.metres(lat, lng, p.lat, p.lng) > p.packetsRange) continue;
            User s = r.st.user(p.userId);
            list.add(m("id", p.id, "packetsType", p.packetsType, "packetsAdvertiserId", p.packetsAdvertiserId,
                    "userName", s.userName, "userImg", s.userImg, "packetsImg", p.packetsImg));
        }
        long last = u.lastReceiveTime > 0 ? u.lastReceiveTime : r.st.started;
        return ok(m("list", list, "redPacketsReply", r.st.redPacketsReply, "lastReceiveTime", last));
    }

    /** The timed sessions (one per packetsTop: 1 morning, 3 afternoon, 2 night). */
    static Object timed(Req r) {
        r.user();
        List<Object> list = new ArrayList<>();
        for (Packet p : r.st.packets)
            if (p.packetsTop > 0)
                list.add(m("id", p.id, "packetsTop", p.packetsTop, "packetsName", p.packetsName, "startTime", State.time(p.startTime)));
        return ok(list);
    }

    static Object claim(Req r) {
        User u = r.user();
        return ok("领取成功", r.st.receiptModel(r.st.claim(u, r.st.packet(r.i("packetsId"))), u));
    }

    /** The user's unclaimed big packets. */
    static List<Packet> pendingBig(State st, User u) {
        List<Packet> l = new ArrayList<>();
        for (Packet p : st.packets) if (p.packetsType == 2 && p.target == u.id && !p.shares.isEmpty()) l.add(p);
        return l;
    }

    /** money: the caller's balance; redMoney and number: their unclaimed big packets. */
    static Object estimate(Req r) {
        User u = r.user();
        List<Packet> big = pendingBig(r.st, u);
        return ok(m("money", State.yuan(u.balance), "redMoney", big.isEmpty() ? "0" : State.yuan(big.get(0).money), "number", big.size()));
    }

    static Object bigRed(Req r) {
        User u = r.user();
        List<Packet> big = pendingBig(r.st, u);
        if (big.isEmpty()) return fail("暂无可领取的大红包");
        r.st.claim(u, big.get(0));
        return ok("领取成功", null);
    }

    static Object clickNum(Req r) {
        User u = r.user();
        u.clickNum++;
        return ok(m("clickNum", u.clickNum));
    }

    static Object verifyNum(Req r) {
        User u = r.user();
        if (u.verifyNum <= 0) return fail("验证次数已用完");
        u.verifyNum--;
        return ok("剩余验证次数" + u.verifyNum, null);
    }

    static Object uploadToken(Req r) {
        r.user();
        String token = "up-" + UUID.randomUUID().toString().replace("-", "");
        r.st.uploadTokens.add(token);
        return ok(token);
    }

    /** A new packet at the place with its range (metres); the money split into packetsNum shares. */
    static Object send(Req r) {
        User u = r.user();
        if (!r.has("packetsName")) return fail("红包名称不能为空");
        int type = r.i("packetsType");
        if (type != 3 && type != 4) return fail("红包类型不正确");
        Packet p = new Packet();
        p.money = State.fen(r.s("packetsMoney"));
        p.packetsNum = r.i("packetsNum");
        p.shares = r.st.split(p.money, p.packetsNum);
        p.id = r.st.newId();
        p.userId = u.id;
        p.packetsType = type;
        p.packetsName = r.s("packetsName");
        p.packetsContent = r.s("packetsContent");
        p.packetsUrl = r.s("packetsUrl");
        p.packetsImg = r.s("packetsImg");
        p.packetsImgList = r.s("packetsImgList");
        p.packetsRange = r.i("packetsRange");
        p.lat = r.d("latitude");
        p.lng = r.d("longitude");
        p.createTime = State.now();
        r.st.packets.add(p);
        return ok("发布成功", m("id", p.id));
    }

    /** One receipt, for its taker or the packet's sender. */
    static Object receipt(Req r) {
        User u = r.user();
        for (Receipt x : r.st.receipts)
            if (x.id == r.i("receiveId") && (x.userId == u.id || r.st.packet(x.packetId).userId == u.id))
                return ok(r.st.receiptModel(x, u));
        return fail("领取记录不存在");
    }

    static Object sentDetail(Req r) {
        User u = r.user();
        Packet p = r.st.packet(r.i("packetsId"));
        if (p == null || p.userId != u.id) return fail("红包不存在");
        long taken = p.money;
        for (long s : p.shares) taken -= s;
        return ok(m("receiveNum", p.packetsNum - p.shares.size(), "receiveMoney", State.yuan(taken), "gRedPacketsModel", r.st.packetModel(p, u)));
    }

    /** The caller's sent packets, newest first, 20 a page. */
    static Object sent(Req r) {
        User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (int i = r.st.packets.size() - 1; i >= 0; i--) {
            Packet p = r.st.packets.get(i);
            if (p.userId == u.id) rows.add(m("id", p.id, "packetsType", p.packetsType, "packetsNum", p.packetsNum, "packetsContent", p.packetsContent,
                    "packetsImg", p.packetsImg, "packetsImgList", p.packetsImgList, "userName", u.userName, "userImg", u.userImg));
        }
        return ok(m("gRedPacketsModels", page(rows, r.page())));
    }

    /** Who took one packet, newest first, 20 a page. */
    static Object takers(Req r) {
        r.user();
        List<Object> rows = new ArrayList<>();
        for (int i = r.st.receipts.size() - 1; i >= 0; i--) {
            Receipt x = r.st.receipts.get(i);
            if (x.packetId != r.i("packetsId")) continue;
            User t = r.st.user(x.userId);
            rows.add(m("userName", t.userName, "userImg", t.userImg, "receiveMoney", State.yuan(x.money)));
        }
        return ok(page(rows, r.page()));
    }

    /** Comments on item id of kind type, newest first, 20 a page. */
    static Object comments(Req r) {
        r.user();
        List<Object> rows = new ArrayList<>();
        for (int i = r.st.comments.size() - 1; i >= 0; i--) {
            Comment c = r.st.comments.get(i);
            if (c.itemId == r.i("id") && String.valueOf(c.type).equals(String.valueOf(r.s("type")))) rows.add(commentRow(r.st, c));
        }
        return ok(page(rows, r.page()));
    }

    static Map<String, Object> commentRow(State st, Comment c) {
        User w = st.user(c.userId);
        return m("id", c.id, "userName", w.userName, "userImg", w.userImg, "commentContent", c.content, "createTime", State.time(c.createTime));
    }

    static Object addComment(Req r) {
        User u = r.user();
        if (!r.has("commentContent") || r.s("commentContent").trim().isEmpty()) return fail("评论内容不能为空");
        Comment c = new Comment();
        c.id = r.st.newId();
        c.itemId = r.i("id");
        c.type = r.s("type");
        c.userId = u.id;
        c.content = r.s("commentContent");
        c.createTime = State.now();
        r.st.comments.add(c);
        return ok("评论成功", null);
    }

    /** Toggles the caller's like on item id of kind type. */
    static Object like(Req r) {
        User u = r.user();
        String key = u.id + ":" + r.s("type") + ":" + r.i("id");
        boolean liked = r.st.likes.add(key);
        if (!liked) r.st.likes.remove(key);
        return ok(liked ? "点赞成功" : "已取消点赞", null);
    }
}
