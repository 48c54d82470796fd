/*
 * Two-level wrapper: data holds the list directly, with no further data object, each row naming
 * who received a share and how much.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * Receipts of one red packet (gUser/getReceiveList), 20 a page.
 */
public class SituationBean {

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
             * A string amount, so it needs parsing before any arithmetic.
             */
            private String receiveMoney;

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getReceiveMoney() {
                return receiveMoney;
            }
        }
    }
}
