/*
 * Two-level answer where getData() holds the code and the message; code is a primitive, so a
 * missing code reads as 0, not success.
 */
package com.torneza.ky.entity;

/**
 * Plain answer: code 1 is success, context the message.
 */
public class ResultBean {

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
