/*
 * data.data holds five totals as strings: grossAmount, redAmount, stayBalanceAmount, balanceAmount
 * and withdrawAmount.
 */
package com.torneza.ky.entity.dmk;

/**
 * Asset totals (ordinary/getMoneyAll), all numeric strings.
 */
public class MoneyInfoBean {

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
             * Strings, so parse to BigDecimal rather than double to keep cents exact; as doubles,
             * 0.1 + 0.2 gives 0.30000000000000004.
             */
            private String grossAmount;
            private String redAmount;
            private String stayBalanceAmount;
            private String balanceAmount;
            private String withdrawAmount;

            public String getGrossAmount() {
                return grossAmount;
            }

            public String getRedAmount() {
                return redAmount;
            }

            public String getStayBalanceAmount() {
                return stayBalanceAmount;
            }

            public String getBalanceAmount() {
                return balanceAmount;
            }

            public String getWithdrawAmount() {
                return withdrawAmount;
            }
        }
    }
}
