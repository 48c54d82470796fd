/*
 * Three-level wrapper: data.data holds the list of payment rows for one page, each a creation time
 * and an amount.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * Red packet payments (gUser/getRedPacketsOrderList), 20 a page.
 */
public class SendRedPacketRecordBean {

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

            private List<GRedPacketsOrderModelsBean> gRedPacketsOrderModels;

            public List<GRedPacketsOrderModelsBean> getGRedPacketsOrderModels() {
                return gRedPacketsOrderModels;
            }

            public static class GRedPacketsOrderModelsBean {

                private String createTime;
                /**
                 * Both values are strings as delivered; the amount must be parsed, e.g. new
                 * BigDecimal("12.50"), before rows can be summed.
                 */
                private String packetsMoney;

                public String getCreateTime() {
                    return createTime;
                }

                public String getPacketsMoney() {
                    return packetsMoney;
                }
            }
        }
    }
}
