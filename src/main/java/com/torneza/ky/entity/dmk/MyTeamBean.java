/*
 * data holds the page's members as a list directly; each gives an avatar, a phone number and a
 * count.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * The user's team (gUser/getTeam), 20 a page; number counts each member's own team.
 */
public class MyTeamBean {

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

            private String userImg;
            private String userPhone;
            /**
             * An int count, so a missing value reads as 0.
             */
            private int number;

            public String getUserImg() {
                return userImg;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
