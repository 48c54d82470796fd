/*
 * Server stand-in (part of StubServer): the shop - the app server's goods categories and the
 * Duoduoke goods gateway (api/router: pdd.ddk.goods.search, .detail, .promotion.url.generate),
 * which checks client_id and sign as that gateway does, serving the seed's goods.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StubServer.Req;
import static server.StubServer.m;
import static server.StubServer.ok;
import static server.StubServer.page;

final class ShopApi {

    /** GET dmk/goodsClass: the shop's category tabs. */
    static Object goodsClass(Req r) {
        r.user();
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : r.st.seed.getAsJsonArray("cats")) {
            JsonObject c = e.getAsJsonObject();
            rows.add(m("cat_id", c.get("cat_id").getAsInt(), "cat_name", c.get("cat_name").getAsString()));
        }
        return ok(rows);
    }

    /** Upper-case hex MD5 of secret + every parameter but sign, sorted by name, name then value + secret. */
    static String sign(String secret, Map<String, String> params) throws Exception {
        StringBuilder b = new StringBuilder(secret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet())
            if (!e.getKey().equals("sign")) b.append(e.getKey()).append(e.getValue());
        b.append(secret);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md5));
    }

    static Object error(int code, String msg) {
        return m("error_response", m("error_code", code, "error_msg", msg));
    }

    static Object gateway(Req r) throws Exception {
        JsonObject pdd = r.st.seed.getAsJsonObject("pdd");
        if (!pdd.get("client_id").getAsString().equals(r.s("client_id"))) return error(10001, "client_id不存在");
        if (!sign(pdd.get("client_secret").getAsString(), r.q).equals(r.s("sign"))) return error(10002, "签名错误");
        String type = String.valueOf(r.s("type"));
        if (type.equals("pdd.ddk.goods.search")) return search(r);
        if (type.equals("pdd.ddk.goods.detail")) return detail(r);
        if (type.equals("pdd.ddk.goods.promotion.url.generate")) return promotion(r);
        return error(10003, "接口不存在：" + type);
    }

    static long l(JsonObject g, String k) {
        return g.get(k).getAsLong();
    }

    /** By keyword, else by cat_id (-11 = recommended: all); sort_type 2 rate desc, 3/4 price after coupon, 6 sales desc. */
    static Object search(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.st.seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (r.has("keyword") ? g.get("name").getAsString().contains(r.s("keyword").trim())
                    : (r.i("cat_id") == -11 || r.i("cat_id") == g.get("cat").getAsInt()))
                if (!"true".equals(r.s("with_coupon")) || l(g, "coupon") > 0) list.add(g);
        }
        Comparator<JsonObject> price = Comparator.comparingLong(g -> l(g, "price") - l(g, "coupon"));
        // Only sort types 2, 3, 4 and 6 reorder the list here; the real gateway also sorts
        // ascending by rate (1) and by sales (5), which this stub leaves in seed order.
        switch (r.i("sort_type")) {
            case 2: list.sort(Comparator.comparingLong((JsonObject g) -> l(g, "rate")).reversed()); break;
            case 3: list.sort(price); break;
            case 4: list.sort(price.reversed()); break;
            case 6: list.sort(Comparator.comparingLong((JsonObject g) -> l(g, "sold")).reversed()); break;
            default: break;
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject g : page(list, r.page())) rows.add(goods(r.st, g, false));
        return m("goods_search_response", m("goods_list", rows));
    }

    static Map<String, Object> goods(State st, JsonObject g, boolean detail) {
        long id = l(g, "id");
        Map<String, Object> row = m("goods_id", id, "goods_name", g.get("name").getAsString(),
                "goods_thumbnail_url", st.base + "images/g" + id + ".png", "sold_quantity", l(g, "sold"),
                "min_group_price", l(g, "price"), "coupon_discount", l(g, "coupon"), "promotion_rate", l(g, "rate"));
        if (detail) {
            row.put("goods_desc", g.get("name").getAsString() + "，正品保障，全国包邮");
            row.put("mall_name", g.get("mall").getAsString());
            row.put("min_normal_price", l(g, "price") + l(g, "price") / 5);
            List<String> gallery = new ArrayList<>();
            gallery.add(st.base + "images/g" + id + ".png");
            gallery.add(st.base + "images/g" + id + "b.png");
            row.put("goods_gallery_urls", gallery);
            row.put("coupon_end_time", st.started / 1000 + 7 * 24 * 3600);
        }
        return row;
    }

    static List<Long> ids(Req r) {
        List<Long> ids = new ArrayList<>();
        Matcher mt = Pattern.compile("\\d+").matcher(String.valueOf(r.s("goods_id_list")));
        while (mt.find()) ids.add(Long.parseLong(mt.group()));
        return ids;
    }

    static JsonObject find(State st, long id) {
        for (JsonElement e : st.seed.getAsJsonArray("goods")) if (l(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    static Object detail(Req r) {
        List<Object> rows = new ArrayList<>();
        for (long id : ids(r)) {
            JsonObject g = find(r.st, id);
            if (g != null) rows.add(goods(r.st, g, true));
        }
        return m("goods_detail_response", m("goods_details", rows));
    }

    /** Promotion links for the goods under the promotion place p_id. */
    static Object promotion(Req r) {
        if (!r.has("p_id")) return error(10004, "推广位p_id不能为空");
        List<Object> rows = new ArrayList<>();
        for (long id : ids(r)) {
            if (find(r.st, id) == null) continue;
            // Links lead to this server's own pages and short_url repeats url, unlike the real
            // gateway, which answers with its shop's links and shortened forms.
            String url = r.st.base + "pages/goods.html?goods_id=" + id + "&pid=" + r.s("p_id");
            rows.add(m("url", url, "short_url", url, "mobile_url", url, "mobile_short_url", url));
        }
        return m("goods_promotion_url_generate_response", m("goods_promotion_url_list", rows));
    }
}
