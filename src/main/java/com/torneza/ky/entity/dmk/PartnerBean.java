/*
 * data.data holds one object: three ints (dmkrank, number, orderNum) and six strings with amounts
 * and rate texts.
 */
package com.torneza.ky.entity.dmk;

/**
 * Partner rank, progress and commission rate texts (dmk/getUpgrade).
 */
public class PartnerBean {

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
             * A primitive rank, so a missing value reads as 0 and cannot be told apart from a real
             * rank 0.
             */
            private int dmkrank;
            private int number;
            /**
             * number and orderNum are int counts and read as 0 when absent.
             */
            private int orderNum;
            /**
             * The six strings are shown as delivered; nothing here parses or formats them.
             */
            private String amount;
            private String earnings;
            private String partner;
            private String kimmyearnings;
            private String kimmypartner;
            private String kimmyjunior;

            public int getDmkrank() {
                return dmkrank;
            }

            public int getNumber() {
                return number;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public String getAmount() {
                return amount;
            }

            public String getEarnings() {
                return earnings;
            }

            public String getPartner() {
                return partner;
            }

            public String getKimmyearnings() {
                return kimmyearnings;
            }

            public String getKimmypartner() {
                return kimmypartner;
            }

            public String getKimmyjunior() {
                return kimmyjunior;
            }
        }
    }
}
