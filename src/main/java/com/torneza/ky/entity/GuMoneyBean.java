/*
 * Two-level envelope whose inner data holds the figures. Because money and redMoney are strings,
 * they must be parsed before arithmetic, for example "12.50" to 12.5 with Double.parseDouble.
 */
package com.torneza.ky.entity;

/**
 * Estimated value (redPackets/nowRatio). money and redMoney are numeric strings; number counts
 * unclaimed big packets.
 */
public class GuMoneyBean {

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

            private String money;
            private String redMoney;
            private int number;

            public String getMoney() {
                return money;
            }

            public String getRedMoney() {
                return redMoney;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
