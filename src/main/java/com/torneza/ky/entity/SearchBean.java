/*
 * Wraps a list of places under data.data; each entry gives a title, an address and its
 * coordinates.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * Places found by keyword within a city (redPackets/getMapData).
 */
public class SearchBean {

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

            private String title;
            private String address;
            /**
             * Latitude and longitude come as strings, so they must be parsed, e.g. with
             * Double.parseDouble, before use as numbers; a null or malformed value throws there.
             */
            private String lat;
            private String lng;

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
