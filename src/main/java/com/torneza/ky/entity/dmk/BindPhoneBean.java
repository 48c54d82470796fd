/*
 * Two levels: getData() returns the code and message directly; a missing code reads as 0.
 */
package com.torneza.ky.entity.dmk;

/**
 * Answer to binding a phone number (gUser/getVerifyBound).
 */
public class BindPhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String context;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }
    }
}
