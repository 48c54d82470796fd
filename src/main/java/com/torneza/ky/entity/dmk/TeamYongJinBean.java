/*
 * Same row shape as the own-purchase commission list: data holds the page's rows directly, each
 * with name, avatar, order time and commission amount.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * Commission rows from the user's team (dmk/getJuniorAccount), 20 a page.
 */
public class TeamYongJinBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String userName;
            private String userImg;
            /**
             * Order time and amount are strings under their snake_case keys; parse them before
             * sorting by time or summing amounts.
             */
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
