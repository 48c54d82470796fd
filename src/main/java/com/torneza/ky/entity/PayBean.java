/*
 * Three-level reply: data holds the result code and message text, and its inner data has a single
 * int field, the id of the newly created packet.
 */
package com.torneza.ky.entity;

/**
 * Answer to sending a red packet (redPackets/addRedPackets): data.data.id is the new packet.
 */
public class PayBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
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

            public int getId() {
                return id;
            }
        }
    }
}
