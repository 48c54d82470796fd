/*
 * Server stand-in (part of StubServer): the app server's login, phone binding, invitation code,
 * team, invite/banner files and partner-rank endpoints.
 */
package server;

import server.State.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

final class UserApi {

    static void register(Map<String, Handler> routes) {
        routes.put("open/wxLogin", UserApi::login);
        routes.put("open/sendMessage", UserApi::sendCode);
        routes.put("gUser/getVerifyBound", UserApi::bindPhone);
        routes.put("gUser/bindUserInvitationCode", UserApi::bindInviter);
        routes.put("gUser/getTeam", UserApi::team);
        routes.put("ordinary/getFile", UserApi::files);
        routes.put("dmk/getUpgrade", UserApi::upgrade);
    }

    static Map<String, Object> userModel(User u) {
        return m("id", u.id, "token", u.token, "userName", u.userName, "userSex", u.userSex, "userImg", u.userImg,
                "userInvitationCode", u.userInvitationCode, "pid", u.pid, "userFid", u.userFid, "userRange", u.userRange,
                "userPhone", u.userPhone);
    }

    /** Finds or creates the user by wxOpenid, updates what WeChat and the device told, answers the token. */
    static Object login(Req r) {
        if (!r.has("wxOpenid")) return fail("登录失败，缺少微信用户标识");
        State st = r.st;
        User u = st.byOpenid(r.s("wxOpenid"));
        if (u == null) {
            u = new User();
            u.id = st.newId();
            u.wxOpenid = r.s("wxOpenid");
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.userInvitationCode = "KY" + u.id;
            u.pid = "1000001_" + u.id;
            u.lastReceiveTime = State.now();
            st.users.add(u);
        }
        if (r.s("userName") != null) u.userName = r.s("userName");
        if (r.s("userImg") != null) u.userImg = r.s("userImg");
        if (r.s("userAddress") != null) u.userAddress = r.s("userAddress");
        if (r.s("deviceId") != null) u.deviceId = r.s("deviceId");
        if (r.s("pushClientid") != null) u.pushClientid = r.s("pushClientid");
        u.userSex = String.valueOf(r.i("userSex"));
        return ok("登录成功", userModel(u));
    }

    /** Keeps a code for the phone: the setting stub.smsCode, else a random one; the log shows it. */
    static Object sendCode(Req r) {
        r.user();
        String phone = r.s("userPhone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = System.getProperty("stub.smsCode", "");
        if (code.isEmpty()) code = String.format("%04d", r.st.rnd.nextInt(10000));
        r.st.smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    static Object bindPhone(Req r) {
        User u = r.user();
        String phone = r.s("userPhone"), code = r.s("code");
        if (!r.has("userPhone")) return fail("手机号不能为空");
        if (!r.has("code")) return fail("验证码不能为空");
        if (!code.equals(r.st.smsCodes.get(phone))) return fail("验证码错误");
        r.st.smsCodes.remove(phone);
        u.userPhone = phone;
        return ok("绑定成功", null);
    }

    static Object bindInviter(Req r) {
        User u = r.user();
        if (!r.has("userInvitationCode")) return fail("邀请码不能为空");
        User inviter = r.st.byCode(r.s("userInvitationCode").trim());
        if (inviter == null) return fail("邀请码不存在");
        if (inviter == u) return fail("不能填写自己的邀请码");
        if (u.userFid != null) return fail("您已经绑定过邀请人了");
        u.userFid = inviter.id;
        return ok("绑定成功", inviter.id);
    }

    /** The users the caller invited, optionally those whose phone holds userPhone; 20 a page. */
    static Object team(Req r) {
        User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (User t : r.st.users)
            if (t.userFid != null && t.userFid == u.id && (!r.has("userPhone") || t.userPhone.contains(r.s("userPhone").trim())))
                rows.add(m("userImg", t.userImg, "userPhone", t.userPhone, "number", r.st.team(t)));
        return ok(page(rows, r.page()));
    }

    /** filestatus 1: the shop banners; 2: the caller's invite link and the posters. */
    static Object files(Req r) {
        User u = r.user();
        State st = r.st;
        if (r.i("filestatus") == 1) {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                rows.add(m("imageurl", st.abs(b.get("imageurl").getAsString()), "filetype", b.get("filetype").getAsInt(),
                        "fileurl", st.abs(b.get("fileurl").getAsString())));
            }
            return ok(rows);
        }
        if (r.i("filestatus") == 2) {
            List<Object> posters = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("posters")) posters.add(m("imageurl", st.abs(e.getAsString())));
            return ok(m("url", st.base + "pages/invite.html?code=" + u.userInvitationCode, "fileList", posters));
        }
        return fail("文件类型不存在");
    }

    /** Partner rank: 1 at 1 partner and 20 orders, 2 at 20 partners, 100 orders and 600 yuan commission. */
    static Object upgrade(Req r) {
        User u = r.user();
        int number = r.st.team(u);
        List<State.Order> orders = r.st.commission(u, true, true);
        long amount = State.sum(orders);
        int rank = number >= 20 && orders.size() >= 100 && amount >= 60000 ? 2 : number >= 1 && orders.size() >= 20 ? 1 : 0;
        JsonObject t = r.st.seed.getAsJsonObject("rates");
        return ok(m("dmkrank", rank, "number", number, "orderNum", orders.size(), "amount", State.yuan(amount),
                "earnings", t.get("earnings").getAsString(), "partner", t.get("partner").getAsString(),
                "kimmyearnings", t.get("kimmyearnings").getAsString(), "kimmypartner", t.get("kimmypartner").getAsString(),
                "kimmyjunior", t.get("kimmyjunior").getAsString()));
    }
}
