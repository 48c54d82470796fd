/*
 * The server stand-in's state (stands in for the app server's database): users, red packets and
 * their shares, receipts, comments and likes, withdrawal accounts, withdrawals, messages,
 * commission orders, SMS codes, upload tokens and uploaded files. Seeded from /server/seed.json;
 * money is kept in fen (long) and answered as yuan strings.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static server.StubServer.GSON;
import static server.StubServer.Refused;
import static server.StubServer.m;

public final class State {
    static final int PAGE = 20;

    public static final class User {
        public int id, userRange = 1, clickNum, verifyNum = 5;
        public String wxOpenid, token, userName, userImg, userSex, userAddress, deviceId, pushClientid;
        public String userPhone = "", userInvitationCode, pid;
        public Integer userFid;
        public long balance, lastReceiveTime;
    }

    /** packetsType 1 platform/advertiser, 2 big packet (for target only), 3 normal, 4 wish, 5 timed. */
    public static final class Packet {
        public int id, userId, packetsType, packetsAdvertiserId, packetsNum, packetsRange, packetsTop, target, startMin;
        public String packetsName, packetsContent, packetsUrl, packetsImg, packetsImgList;
        public long money, startTime, createTime;
        public double lat, lng;
        public List<Long> shares = new ArrayList<>();
    }

    public static final class Receipt {
        public int id, packetId, userId;
        public long money, createTime;
    }

    public static final class Comment {
        public int id, itemId, userId;
        public String type, content;
        public long createTime;
    }

    public static final class Account {
        public int userId, qRcodeType;
        public String qRcode, otherName, realName;
    }

    public static final class Withdrawal {
        public int id, userId, qRcodeType, status;
        public long stock, createTime;
    }

    public static final class Message {
        public int id, userId;
        public String title, content;
        public long createTime;
    }

    public static final class Order {
        public int userId;
        public String time;
        public long amount;
        public boolean settled;
    }

    /** What the tests read or set is public. */
    public final Map<String, String> meta = new LinkedHashMap<>();
    public final List<Packet> packets = new ArrayList<>();
    public final List<Receipt> receipts = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Account> accounts = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    final String base;
    final long started = now();
    final List<User> users = new ArrayList<>();
    final Set<String> likes = new HashSet<>();
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int redPacketsReply;
    final Map<String, String> imageSpecs = new HashMap<>();
    final Set<String> files = new HashSet<>();
    final JsonObject seed;
    final Random rnd = new Random(7);
    int nextId = 1000;

    State(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
        collect(seed);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) imageSpecs.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("meta").entrySet()) meta.put(e.getKey(), e.getValue().getAsString());
        redPacketsReply = seed.get("redPacketsReply").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            u.userImg = abs(u.userImg);
            users.add(u);
        }
        for (JsonElement e : seed.getAsJsonArray("packets")) add(GSON.fromJson(e, Packet.class));
        for (JsonElement e : seed.getAsJsonArray("bigRed")) {
            JsonArray a = e.getAsJsonArray();
            Packet p = new Packet();
            p.id = a.get(0).getAsInt();
            p.target = a.get(1).getAsInt();
            p.money = a.get(2).getAsLong();
            p.userId = seed.get("platform").getAsInt();
            p.packetsType = 2;
            p.packetsNum = 1;
            p.packetsName = "大吉大利，激励红包";
            add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = GSON.fromJson(e, Account.class);
            a.qRcode = abs(a.qRcode);
            accounts.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) orders.add(GSON.fromJson(e, Order.class));
        for (JsonElement e : seed.getAsJsonArray("claims")) claim(user(e.getAsJsonArray().get(0).getAsInt()), packet(e.getAsJsonArray().get(1).getAsInt()));
        for (JsonElement e : seed.getAsJsonArray("withdrawals")) {
            JsonArray a = e.getAsJsonArray();
            withdraw(user(a.get(0).getAsInt()), a.get(1).getAsLong(), a.get(2).getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            imageSpecs.put("g" + id + ".png", "");
            imageSpecs.put("g" + id + "b.png", "");
        }
    }

    /** Registers every "/images/x" and "/files/x" named in the seed as served. */
    private void collect(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) collect(c.getValue());
        else if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) collect(c);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            for (String s : e.getAsString().split(",")) {
                if (s.startsWith("/images/")) imageSpecs.put(s.substring(8), "");
                if (s.startsWith("/files/")) files.add(s.substring(7));
            }
        }
    }

    private void add(Packet p) {
        p.packetsImg = abs(p.packetsImg);
        p.packetsUrl = abs(p.packetsUrl);
        if (p.packetsImgList != null) {
            List<String> l = new ArrayList<>();
            for (String s : p.packetsImgList.split(",")) l.add(abs(s));
            p.packetsImgList = String.join(",", l);
        }
        p.createTime = started;
        if (p.packetsTop > 0) p.startTime = started / 1000 * 1000 + p.startMin * 60000L; // whole seconds, as replies give them
        p.shares = split(p.money, p.packetsNum);
        packets.add(p);
    }

    // ---- lookups ----

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    User byOpenid(String openid) {
        for (User u : users) if (openid.equals(u.wxOpenid)) return u;
        return null;
    }

    User byCode(String code) {
        for (User u : users) if (code.equalsIgnoreCase(u.userInvitationCode)) return u;
        return null;
    }

    public Packet packet(int id) {
        for (Packet p : packets) if (p.id == id) return p;
        return null;
    }

    boolean taken(User u, Packet p) {
        for (Receipt r : receipts) if (r.packetId == p.id && r.userId == u.id) return true;
        return false;
    }

    int team(User u) {
        int n = 0;
        for (User t : users) if (t.userFid != null && t.userFid == u.id) n++;
        return n;
    }

    int newId() {
        return nextId++;
    }

    // ---- values ----

    static long now() {
        return System.currentTimeMillis();
    }

    /** A seed address "/x" becomes this server's address; others stay. */
    String abs(String s) {
        return s != null && s.startsWith("/") ? base + s.substring(1) : s;
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** "12.5" or "1.0E7" yuan to fen. */
    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            throw new Refused("金额不正确");
        }
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static double metres(double la1, double lo1, double la2, double lo2) {
        double dla = Math.toRadians(la2 - la1), dlo = Math.toRadians(lo2 - lo1);
        double a = Math.sin(dla / 2) * Math.sin(dla / 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---- rules ----

    /** Random shares of at least one fen each that add up to the money. */
    List<Long> split(long money, int n) {
        if (n <= 0 || money < n) throw new Refused("红包金额不足以分成" + n + "份");
        double[] w = new double[n];
        double sum = 0;
        for (int i = 0; i < n; i++) sum += w[i] = rnd.nextDouble() + 0.2;
        long[] s = new long[n];
        long given = 0;
        for (int i = 0; i < n; i++) given += s[i] = 1 + (long) Math.floor((money - n) * w[i] / sum);
        for (long rest = money - given; rest > 0; rest--) s[rnd.nextInt(n)]++;
        List<Long> l = new ArrayList<>();
        for (long x : s) l.add(x);
        return l;
    }

    /** The user takes the next share of the packet once: credited, recorded, the sender told. */
    Receipt claim(User u, Packet p) {
        if (p == null || (p.target != 0 && p.target != u.id)) throw new Refused("红包不存在");
        if (p.startTime > now()) throw new Refused("红包还未开始，请稍后再来");
        if (taken(u, p)) throw new Refused("您已经领取过这个红包了");
        if (p.shares.isEmpty()) throw new Refused("手慢了，红包已被领完");
        Receipt r = new Receipt();
        r.id = newId();
        r.packetId = p.id;
        r.userId = u.id;
        r.money = p.shares.remove(0);
        r.createTime = now();
        receipts.add(r);
        u.balance += r.money;
        u.lastReceiveTime = r.createTime;
        User sender = user(p.userId);
        if (sender != null && sender != u)
            message(sender.id, "红包被领取", u.userName + "领取了您的红包「" + p.packetsName + "」" + yuan(r.money) + "元");
        return r;
    }

    static final long[] TIERS = {100, 500, 1000, 2000, 5000, 10000};

    Withdrawal withdraw(User u, long stock, int type) {
        boolean tier = false;
        for (long t : TIERS) tier |= t == stock;
        if (!tier) throw new Refused("提现金额只能是1、5、10、20、50或100元");
        if (stock > u.balance) throw new Refused("余额不足");
        if (accounts(u, type).isEmpty()) throw new Refused("请先绑定" + typeName(type) + "账号");
        u.balance -= stock;
        Withdrawal w = new Withdrawal();
        w.id = newId();
        w.userId = u.id;
        w.stock = stock;
        w.qRcodeType = type;
        w.createTime = now();
        withdrawals.add(w);
        message(u.id, "提现申请已提交", "您申请提现" + yuan(stock) + "元到" + typeName(type) + "，请等待审核");
        return w;
    }

    static String typeName(int type) {
        return type == 2 ? "支付宝" : type == 3 ? "银行卡" : "提现";
    }

    List<Account> accounts(User u, int type) {
        List<Account> l = new ArrayList<>();
        for (Account a : accounts) if (a.userId == u.id && (type == 0 || a.qRcodeType == type)) l.add(a);
        return l;
    }

    void message(int userId, String title, String content) {
        Message msg = new Message();
        msg.id = newId();
        msg.userId = userId;
        msg.title = title;
        msg.content = content;
        msg.createTime = now();
        messages.add(msg);
    }

    /** Commission orders of the user: their own purchases and (team) those of users they invited. */
    List<Order> commission(User u, boolean own, boolean team) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) {
            User buyer = user(o.userId);
            if ((own && o.userId == u.id) || (team && buyer != null && buyer.userFid != null && buyer.userFid == u.id)) l.add(o);
        }
        l.sort((a, b) -> b.time.compareTo(a.time));
        return l;
    }

    static long sum(List<Order> l) {
        long s = 0;
        for (Order o : l) s += o.amount;
        return s;
    }

    // ---- reply shapes (keys as the app's beans name them) ----

    /** The packet as viewer sees it: isLike tells whether they like it. */
    Map<String, Object> packetModel(Packet p, User viewer) {
        User s = user(p.userId);
        int likeNum = 0, commentNum = 0;
        for (String k : likes) if (k.endsWith(":" + p.id)) likeNum++;
        for (Comment c : comments) if (c.itemId == p.id) commentNum++;
        return m("id", p.id, "packetsName", p.packetsName, "packetsContent", p.packetsContent, "packetsUrl", p.packetsUrl,
                "packetsImg", p.packetsImg, "packetsImgList", p.packetsImgList, "packetsMoney", yuan(p.money),
                "packetsNum", p.packetsNum, "packetsType", p.packetsType,
                "userName", s.userName, "userImg", s.userImg, "createTime", time(p.createTime),
                "likeNum", likeNum, "commentNum", commentNum, "isLike", likes.contains(viewer.id + ":" + p.packetsType + ":" + p.id));
    }

    Map<String, Object> receiptModel(Receipt r, User viewer) {
        return m("id", r.id, "receiveMoney", yuan(r.money), "createTime", time(r.createTime), "gRedPacketsModel", packetModel(packet(r.packetId), viewer));
    }

    Map<String, Object> orderRow(Order o) {
        User b = user(o.userId);
        return m("userName", b.userName, "userImg", b.userImg, "order_create_time", o.time, "promotion_amount", yuan(o.amount));
    }
}
