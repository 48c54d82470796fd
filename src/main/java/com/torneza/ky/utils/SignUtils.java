package com.torneza.ky.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 拼多多接口签名
 */
public class SignUtils {

    /**
     * The goods gateway's sign of "name=value&name=value...": upper-case MD5 of the secret, every
     * name followed by its value in name order, and the secret again. An "&" that no "name=" follows belongs to
     * the value before it (a keyword such as "M&M").
     */
    public static String pddIntput(String clientSecret, String params) {
        Map<String, String> sorted = new TreeMap<>();
        for (String pair : params.split("&(?=[^&]*=)")) {
            int i = pair.indexOf('=');
            sorted.put(pair.substring(0, i), pair.substring(i + 1));
        }
        StringBuilder sb = new StringBuilder(clientSecret);
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append(e.getValue());
        }
        sb.append(clientSecret);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
