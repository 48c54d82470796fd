/*
 * Claim reply: data holds a result code, the message text and the receipt, whose gRedPacketsModel
 * describes the packet itself. Only DataBean and GRedPacketsModelBean implement Serializable, so
 * data.data can go into an Intent extra while the outer levels cannot. GrabRedPacketInfoBean and
 * GridRedPacketInfoBean extend DataBeanX to reuse this shape for other endpoints, so a field added
 * here appears in all three.
 */
package com.torneza.ky.entity;

import java.io.Serializable;

/**
 * A claimed red packet (redPackets/receiveRedPackets, gUser/getReceiveDetail): the receipt
 * and, in gRedPacketsModel, the packet. data.data travels as an Intent extra.
 */
public class OpenRedPacketBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        /**
         * Receipt of the claim: its own id, the amount received and when it was claimed.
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

        public static class DataBean implements Serializable {

            private int id;
            /**
             * A string, so it is parsed before any arithmetic; callers that show it can use it as
             * is.
             */
            private String receiveMoney;
            private String createTime;
            /**
             * Serialized together with the receipt, so it must stay Serializable or putting the
             * receipt in an Intent fails with NotSerializableException.
             */
            private GRedPacketsModelBean gRedPacketsModel;

            public int getId() {
                return id;
            }

            public String getReceiveMoney() {
                return receiveMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public GRedPacketsModelBean getGRedPacketsModel() {
                return gRedPacketsModel;
            }

            public static class GRedPacketsModelBean implements Serializable {

                private int id;
                private String packetsName;
                private String packetsContent;
                private String packetsUrl;
                private String packetsImg;
                /**
                 * One String rather than a List, so any splitting into several images happens
                 * outside this class.
                 */
                private String packetsImgList;
                /**
                 * The packet total arrives as a string while the count packetsNum is an int.
                 */
                private String packetsMoney;
                private int packetsNum;
                private int packetsType;
                private String userName;
                private String userImg;
                private String createTime;
                private int likeNum;
                private int commentNum;
                /**
                 * Getter is isLike rather than getIsLike, following the boolean naming convention.
                 */
                private boolean isLike;

                public int getId() {
                    return id;
                }

                public String getPacketsName() {
                    return packetsName;
                }

                public String getPacketsContent() {
                    return packetsContent;
                }

                public String getPacketsUrl() {
                    return packetsUrl;
                }

                public String getPacketsImg() {
                    return packetsImg;
                }

                public String getPacketsImgList() {
                    return packetsImgList;
                }

                public String getPacketsMoney() {
                    return packetsMoney;
                }

                public int getPacketsNum() {
                    return packetsNum;
                }

                public int getPacketsType() {
                    return packetsType;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserImg() {
                    return userImg;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public int getCommentNum() {
                    return commentNum;
                }

                public boolean isLike() {
                    return isLike;
                }
            }
        }
    }
}
