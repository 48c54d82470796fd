/*
 * Unlike most answers here, the middle level carries code and context beside the nested data, so a
 * caller can check code before reading receiveNum, receiveMoney and the packet.
 */
package com.torneza.ky.entity;

/**
 * One red packet the user sent (gUser/getRedPacketsDetail): the packet, how many shares were
 * taken and how much money they came to.
 */
public class SendOutRedPacketInfoBean {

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

            /**
             * receiveNum is an int share count and reads as 0 when absent; receiveMoney is a
             * string to parse before use.
             */
            private int receiveNum;
            private String receiveMoney;
            /**
             * Reuses the packet type nested in OpenRedPacketBean, so this detail has the same
             * fields as an opened packet and changes to that class change it too.
             */
            private OpenRedPacketBean.DataBeanX.DataBean.GRedPacketsModelBean gRedPacketsModel;

            public int getReceiveNum() {
                return receiveNum;
            }

            public String getReceiveMoney() {
                return receiveMoney;
            }

            public OpenRedPacketBean.DataBeanX.DataBean.GRedPacketsModelBean getGRedPacketsModel() {
                return gRedPacketsModel;
            }
        }
    }
}
