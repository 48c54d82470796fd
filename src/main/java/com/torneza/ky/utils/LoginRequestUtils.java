package com.torneza.ky.utils;

public class LoginRequestUtils {

    /**
     * The gender the sign-in gives ("m"/"f") as the number the server takes: 1 male, 2 female, 0 unknown.
     */
    public static int sexdivide(String gender) {
        if ("m".equals(gender)) {
            return 1;
        } else if ("f".equals(gender)) {
            return 2;
        }
        return 0;
    }
}
