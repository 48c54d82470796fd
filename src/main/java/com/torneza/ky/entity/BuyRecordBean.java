package com.torneza.ky.entity;

/**
 * City-owner purchases (cityOwner/getBuyCityOwnerList). Nothing reads it yet: envelope only.
 */
public class BuyRecordBean {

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
