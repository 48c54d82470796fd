/*
 * Login reply: data holds a result code, the message text and the user record. The record carries
 * the id, the session token, name, sex, avatar URL, own invitation code, pid, userFid, userRange
 * and phone number. Only getters exist, so the reply is read as received and cannot be altered
 * through this class.
 */
package com.torneza.ky.entity;

/**
 * WeChat login (open/wxLogin). userSex comes back as a String; userFid is null when no inviter is bound.
 */
public class LoginBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        /**
         * With private fields, no setters and no constructor, the record can only be filled in by
         * a reflection-based parser.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            /**
             * Nothing in this class keeps the token beyond this reply; holders must store it
             * themselves.
             */
            private String token;
            private String userName;
            private String userSex;
            private String userImg;
            private String userInvitationCode;
            private String pid;
            private String userFid;
            private int userRange;
            private String userPhone;

            public int getId() {
                return id;
            }

            public String getToken() {
                return token;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUserInvitationCode() {
                return userInvitationCode;
            }

            public String getPid() {
                return pid;
            }

            public String getUserFid() {
                return userFid;
            }

            public int getUserRange() {
                return userRange;
            }

            public String getUserPhone() {
                return userPhone;
            }
        }
    }
}
