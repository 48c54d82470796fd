/*
 * Mirrors a three-level response: the outer data wraps a second data whose fields carry the page
 * totals and the list of receipts. A caller walks getData().getData(), then reads the totals or
 * iterates getGUserReceivePacketsModels(). Each level may be null where its part was absent, and
 * the list may be empty on a page past the end.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * Red packets the user received (gUser/getReceivePacketsList), 20 a page, with the total received
 * (addMoney) and the balance (nowMoney). id is the receipt id.
 */
public class ReceivedRedPacketBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Money amounts are kept as strings, so any arithmetic needs parsing first; nothing
             * here checks their format.
             */
            private String addMoney;
            private String nowMoney;
            /**
             * May be null or empty when the page has no receipts, so guard it before iterating.
             */
            private List<GUserReceivePacketsModelsBean> gUserReceivePacketsModels;

            public String getAddMoney() {
                return addMoney;
            }

            public String getNowMoney() {
                return nowMoney;
            }

            public List<GUserReceivePacketsModelsBean> getGUserReceivePacketsModels() {
                return gUserReceivePacketsModels;
            }

            public static class GUserReceivePacketsModelsBean {

                /**
                 * id and packetsType are primitives, so an absent value reads as 0 rather than
                 * null.
                 */
                private int id;
                private int packetsType;
                /**
                 * Amount and time stay strings as delivered; parse them before summing or sorting.
                 */
                private String receiveMoney;
                private String createTime;
                private String packetsName;
                private String userName;
                private String userImg;

                public int getId() {
                    return id;
                }

                public int getPacketsType() {
                    return packetsType;
                }

                public String getReceiveMoney() {
                    return receiveMoney;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getPacketsName() {
                    return packetsName;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
