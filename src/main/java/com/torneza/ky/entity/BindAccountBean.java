/*
 * Reply envelope: data carries a result code and the server's message text in context, with no
 * further payload.
 */
package com.torneza.ky.entity;

/**
 * Answer to binding a withdrawal account (gUser/addUserAccount).
 */
public class BindAccountBean {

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
