/*
 * Stands in for the app's server (https://app-server.example/garp/), the review switch
 * (hn1.api.okayapi.com), the Duoduoke goods gateway (gw-api.pinduoduo.com/api/router) and the
 * Qiniu image upload/download hosts: one JDK HttpServer on 127.0.0.1, state in memory (State),
 * seeded from the class-path resource /server/seed.json. useSettings() points the app at it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One endpoint: returns a JSON-able reply (maps, lists, scalars) or a Raw reply. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business refusal: code 0 with the message as context (or the gateway's error_response). */
    static final class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** An unknown token: ret 406. */
    static final class Expired extends RuntimeException {
    }

    /** A reply that is not app-server JSON: status, content type, bytes. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: the query parameters (POSTs carry theirs there too), the body, the state. */
    static final class Req {
        final State st;
        final Map<String, String> q;
        final byte[] body;
        final String contentType;

        Req(State st, Map<String, String> q, byte[] body, String contentType) {
            this.st = st;
            this.q = q;
            this.body = body;
            this.contentType = contentType;
        }

        String s(String k) {
            return q.get(k);
        }

        boolean has(String k) {
            String v = q.get(k);
            return v != null && !v.isEmpty();
        }

        int i(String k) {
            String v = q.get(k);
            if (v == null || v.isEmpty()) return 0;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Refused("参数错误：" + k);
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(q.get(k).trim());
            } catch (RuntimeException e) {
                throw new Refused("参数错误：" + k);
            }
        }

        int page() {
            return Math.max(1, i("page"));
        }

        State.User user() {
            State.User u = st.byToken(q.get("token"));
            if (u == null) throw new Expired();
            return u;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The app state; public so a test can read or set what it needs (lock it while the app runs). */
    public final State state;
    private final Map<String, Handler> garp = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        state = new State(url(), seed);
        UserApi.register(garp);
        PacketApi.register(garp);
        WalletApi.register(garp);
        garp.put("dmk/goodsClass", ShopApi::goodsClass);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private Map<String, String> settings() {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("ky.server", url() + "garp/");
        s.put("ky.checking", url());
        s.put("ky.goods", url());
        s.put("ky.upload", url() + "upload");
        s.put("ky.images", url() + "images/");
        return s;
    }

    /** Sets the app's address settings (system properties) to this server. */
    public StubServer useSettings() {
        for (Map.Entry<String, String> e : settings().entrySet()) System.setProperty(e.getKey(), e.getValue());
        return this;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).useSettings();
        System.out.println("Stub server on " + s.url() + " - start the app with:");
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : s.settings().entrySet()) b.append(" -D").append(e.getKey()).append('=').append(e.getValue());
        System.out.println(b.toString().trim() + "  (optional: -Dstub.smsCode=1234 on this server)");
        for (State.User u : s.state.users)
            if (u.token != null) System.out.println("  user " + u.id + " " + u.userName + " wxOpenid=" + u.wxOpenid + " token=" + u.token + " phone=" + u.userPhone + " code=" + u.userInvitationCode);
    }

    // ---- envelope and JSON helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The app server's reply; a null data is left out (Gson drops null map values). */
    static Map<String, Object> reply(int code, String context, Object data) {
        return m("ret", 200, "data", m("code", code, "context", context, "data", data), "msg", "");
    }

    static Map<String, Object> ok(String context, Object data) {
        return reply(1, context, data);
    }

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    static Map<String, Object> fail(String context) {
        return reply(0, context, null);
    }

    /** Page n (from 1) of 20. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * State.PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + State.PAGE)));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Req r = new Req(state, q, body, ex.getRequestHeaders().getFirst("Content-Type"));
            synchronized (state) {
                out = route(path, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        if (raw.bytes.length > 0) ex.getResponseBody().write(raw.bytes);
        ex.close();
    }

    private Object route(String path, Req r) throws Exception {
        if (path.startsWith("/garp/")) {
            Handler h = garp.get(path.substring(6));
            if (h == null) return Files.notFound();
            try {
                return h.handle(r);
            } catch (Expired e) {
                return m("ret", 406, "data", m("code", 0, "context", "登录已经过期，请重新登录"), "msg", "");
            } catch (Refused e) {
                return fail(e.getMessage());
            }
        }
        if (path.equals("/api/router")) return ShopApi.gateway(r);
        if (path.equals("/upload")) return Files.upload(r);
        if (path.startsWith("/images/")) return Files.image(r.st, path.substring(8));
        if (path.startsWith("/pages/")) return Files.page(path.substring(7), r.q);
        if (path.startsWith("/files/")) return Files.file(r.st, path.substring(7));
        if (path.equals("/") && "App.Main_Meta.Get".equals(r.s("s")) && "HdmGuoshen".equals(r.s("key")))
            return ok(r.st.meta);
        return Files.notFound();
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
