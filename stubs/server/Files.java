/*
 * Server stand-in (part of StubServer): the Qiniu-style form upload host (POST upload:
 * token, file), the image host (GET images/<key>: uploaded bytes, or a small solid-colour PNG
 * for the seed's image names), the pages behind links (GET pages/<name>) and the APK download
 * (GET files/<name>).
 */
package server;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.StubServer.GSON;
import static server.StubServer.Raw;
import static server.StubServer.Req;
import static server.StubServer.m;

final class Files {

    static Raw notFound() {
        return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static Raw json(int status, Object o) {
        return new Raw(status, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** Stores the file, for a token it issued, under its hash as Qiniu does for an upload without a key. */
    static Raw upload(Req r) throws Exception {
        Map<String, Object> form = multipart(r.body, String.valueOf(r.contentType));
        if (!r.st.uploadTokens.contains(form.get("token"))) return json(401, m("error", "bad token"));
        if (!(form.get("file") instanceof byte[])) return json(400, m("error", "file is empty"));
        byte[] bytes = (byte[]) form.get("file");
        String hash = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(bytes)));
        r.st.uploads.put(hash, bytes);
        return json(200, m("key", hash, "hash", hash));
    }

    /** multipart/form-data fields: text parts as String, file parts as byte[]. */
    static Map<String, Object> multipart(byte[] body, String contentType) {
        Map<String, Object> out = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) return out;
        byte[] dash = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, dash, 0);
        while (pos >= 0) {
            pos += dash.length;
            if (pos + 1 >= body.length || (body[pos] == '-' && body[pos + 1] == '-')) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = head < 0 ? -1 : indexOf(body, next, head + 4);
            if (end < 0) break;
            String headers = new String(body, pos, head - pos, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                byte[] data = Arrays.copyOfRange(body, head + 4, end);
                out.put(name.group(1), headers.contains("filename=") ? data : new String(data, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
        return out;
    }

    static int indexOf(byte[] a, byte[] x, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (a[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static final Map<String, byte[]> drawn = new HashMap<>();

    /** Uploaded bytes, else a seed image: "WxH #RRGGBB" from the seed's images, else 160x160 in a colour of its name. */
    static Raw image(State st, String key) throws IOException {
        byte[] up = st.uploads.get(key);
        if (up != null) {
            boolean png = up.length > 3 && up[1] == 'P' && up[2] == 'N' && up[3] == 'G';
            return new Raw(200, png ? "image/png" : up.length > 1 && (up[0] & 0xff) == 0xFF && (up[1] & 0xff) == 0xD8 ? "image/jpeg" : "application/octet-stream", up);
        }
        String spec = st.imageSpecs.get(key);
        if (spec == null) return notFound();
        byte[] png = drawn.get(key + spec);
        if (png == null) {
            int w = 160, h = 160, rgb = 0x808080 | (key.hashCode() & 0x7f7f7f);
            for (String part : spec.split(" ")) {
                if (part.startsWith("#")) rgb = Integer.parseInt(part.substring(1), 16);
                else if (part.contains("x")) {
                    w = Integer.parseInt(part.substring(0, part.indexOf('x')));
                    h = Integer.parseInt(part.substring(part.indexOf('x') + 1));
                }
            }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            drawn.put(key + spec, png = out.toByteArray());
        }
        return new Raw(200, "image/png", png);
    }

    /** The page behind a link (banner, invite link, packet link, promotion link): its name and query. */
    static Raw page(String name, Map<String, String> q) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                + "</h1><p>" + q.toString().replace("<", "&lt;") + "</p></body></html>";
        return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A seed download (the banner's APK): a small zip archive, as an APK is. */
    static Raw file(State st, String name) throws IOException {
        if (!st.files.contains(name)) return notFound();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.torneza.ky.update\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Raw(200, "application/vnd.android.package-archive", out.toByteArray());
    }
}
