/*
 * Holds the upload token two levels deep: getData().getData() yields the token string, or null
 * where either level is absent.
 */
package com.torneza.ky.entity;

/**
 * Qiniu upload token (gUser/uploadToken) in data.data.
 */
public class QNTokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String data;

        public String getData() {
            return data;
        }
    }
}
