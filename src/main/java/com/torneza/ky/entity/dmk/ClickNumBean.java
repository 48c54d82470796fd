/*
 * Three levels, data.data.clickNum; the count is an int, so a missing value reads as 0, and each
 * null level must be checked before reaching it.
 */
package com.torneza.ky.entity.dmk;

/**
 * The user's red packet tap count (ordinary/redClickNum).
 */
public class ClickNumBean {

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

            private int clickNum;

            public int getClickNum() {
                return clickNum;
            }
        }
    }
}
