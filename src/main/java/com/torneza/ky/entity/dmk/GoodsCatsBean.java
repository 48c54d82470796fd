/*
 * data.data lists the tabs; each tab pairs an int category id with its display name.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * Goods category tabs (dmk/goodsClass); cat_id is a Pinduoduo category id.
 */
public class GoodsCatsBean {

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

            /**
             * An int, so a missing id reads as 0.
             */
            private int cat_id;
            private String cat_name;

            public int getCat_id() {
                return cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }
        }
    }
}
