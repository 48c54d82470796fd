package com.torneza.ky.entity;

/**
 * Answer to binding an invitation code (gUser/bindUserInvitationCode); on success data is the new inviter's id.
 */
public class InputCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String context;
        private String data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public String getData() {
            return data;
        }
    }
}
