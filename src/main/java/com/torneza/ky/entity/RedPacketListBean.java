/*
 * Wraps the nearby-packet response: ret sits beside data at the top level, and under data.data are
 * the packet list and the two timing values. A caller checks getRet() first and only then walks
 * getData().getData(), whose levels may be null.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * Nearby red packets (redPackets/getRedPacketsList). ret 200 is ok, 406 means the login expired.
 * redPacketsReply is the refill interval in ms, lastReceiveTime epoch ms.
 */
public class RedPacketListBean {

    /**
     * Primitive, so a response without ret reads as 0, which matches neither 200 nor 406.
     */
    private int ret;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<ListBean> list;
            /**
             * Kept as an int in ms while lastReceiveTime is a long; adding the two promotes the
             * sum to long, so an epoch ms plus an interval does not overflow.
             */
            private int redPacketsReply;
            /**
             * A long because epoch ms far exceed the int range (2,147,483,647 ms is only about
             * 24.8 days).
             */
            private long lastReceiveTime;

            public List<ListBean> getList() {
                return list;
            }

            public int getRedPacketsReply() {
                return redPacketsReply;
            }

            public long getLastReceiveTime() {
                return lastReceiveTime;
            }

            public static class ListBean {

                /**
                 * id, packetsType and packetsAdvertiserId are primitives, so missing values read
                 * as 0.
                 */
                private int id;
                private int packetsType;
                private int packetsAdvertiserId;
                private String userName;
                private String userImg;
                private String packetsImg;

                public int getId() {
                    return id;
                }

                public int getPacketsType() {
                    return packetsType;
                }

                public int getPacketsAdvertiserId() {
                    return packetsAdvertiserId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserImg() {
                    return userImg;
                }

                public String getPacketsImg() {
                    return packetsImg;
                }
            }
        }
    }
}
