/*
 * data.data holds the grand total ccount and a list of groups; each group carries its period
 * label, its own total and the rows of that period. A caller walks getDatalist(), then each
 * group's getDateList(), checking each list for null.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * Total commission and its rows grouped by period (dmk/getAccount).
 */
public class TotalBrokerageBean {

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
             * ccount and groupAccount are strings; nothing here checks that the group totals add
             * up to ccount.
             */
            private String ccount;
            private List<DatalistBean> datalist;

            public String getCcount() {
                return ccount;
            }

            public List<DatalistBean> getDatalist() {
                return datalist;
            }

            public static class DatalistBean {

                private String groupTime;
                private String groupAccount;
                /**
                 * Differs from datalist above only by case: dateList holds the rows of one group.
                 */
                private List<DateListBean> dateList;

                public String getGroupTime() {
                    return groupTime;
                }

                public String getGroupAccount() {
                    return groupAccount;
                }

                public List<DateListBean> getDateList() {
                    return dateList;
                }

                /**
                 * Rows have the same shape as the team commission rows, nested here inside each
                 * period group.
                 */
                public static class DateListBean {

                    private String userName;
                    private String userImg;
                    private String order_create_time;
                    private String promotion_amount;

                    public String getUserName() {
                        return userName;
                    }

                    public String getUserImg() {
                        return userImg;
                    }

                    public String getOrder_create_time() {
                        return order_create_time;
                    }

                    public String getPromotion_amount() {
                        return promotion_amount;
                    }
                }
            }
        }
    }
}
