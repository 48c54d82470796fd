/*
 * Three levels: data, then data again, then the list of sent packets for one page. Each entry
 * combines the packet's own fields (type, share count, text, images) with the sender's name and
 * avatar.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * Red packets the user sent (gUser/getRedPacketsList), 20 a page. packetsImgList is comma-separated.
 */
public class SendOutRedPacketBean {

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
             * May be null or empty when the page has no packets.
             */
            private List<GRedPacketsModelsBean> gRedPacketsModels;

            public List<GRedPacketsModelsBean> getGRedPacketsModels() {
                return gRedPacketsModels;
            }

            public static class GRedPacketsModelsBean {

                private int id;
                private int packetsType;
                /**
                 * An int share count; a missing value reads as 0.
                 */
                private int packetsNum;
                private String packetsContent;
                private String packetsImg;
                /**
                 * String.split(",") on "a,b,c" gives three image entries; on an empty string it
                 * gives one empty entry, and a null value must be checked before splitting.
                 */
                private String packetsImgList;
                private String userName;
                private String userImg;

                public int getId() {
                    return id;
                }

                public int getPacketsType() {
                    return packetsType;
                }

                public int getPacketsNum() {
                    return packetsNum;
                }

                public String getPacketsContent() {
                    return packetsContent;
                }

                public String getPacketsImg() {
                    return packetsImg;
                }

                public String getPacketsImgList() {
                    return packetsImgList;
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
