/*
 * data holds the list of sales for one page directly; each row names the buyer, their avatar, the
 * city address and two money values.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * City-owner sales (cityOwner/getSellCityOwnerList), 20 a page.
 */
public class SoldCityBean {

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

            private String buyerName;
            private String buyerImg;
            private String cityAddress;
            /**
             * sMoney and cMoney are read through getSMoney and getCMoney; both are strings, so
             * comparing or adding them needs parsing first.
             */
            private String sMoney;
            private String cMoney;

            public String getBuyerName() {
                return buyerName;
            }

            public String getBuyerImg() {
                return buyerImg;
            }

            public String getCityAddress() {
                return cityAddress;
            }

            public String getSMoney() {
                return sMoney;
            }

            public String getCMoney() {
                return cMoney;
            }
        }
    }
}
