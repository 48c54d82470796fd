package com.torneza.ky.utils;

import com.torneza.ky.BaseApplicaton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app: its folder, image types, copies.
 */
public class FileUtils {

    /**
     * The app's folder of that name on the external storage (the name "" gives the folder itself), created if absent.
     */
    public static String getDir(String name) {
        File dir = new File(BaseApplicaton.getInstance().getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The extension (".jpg", ".png", ".gif", ".webp") that the image file's first bytes show; "" for anything else.
     */
    public static String getImageFileExt(String path) {
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) < head.length) {
                return "";
            }
        } catch (IOException e) {
            return "";
        }
        if ((head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8) {
            return ".jpg";
        }
        if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ".png";
        }
        if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return ".gif";
        }
        if (head[0] == 'R' && head[1] == 'I' && head[8] == 'W' && head[9] == 'E') {
            return ".webp";
        }
        return "";
    }

    /**
     * Copies the file's bytes to the target file (replacing it).
     */
    public static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
