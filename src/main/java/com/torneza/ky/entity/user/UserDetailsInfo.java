package com.torneza.ky.entity.user;

/**
 * User card (api/member/getCardByMid). Nothing reads it yet: envelope only.
 */
public class UserDetailsInfo {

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
