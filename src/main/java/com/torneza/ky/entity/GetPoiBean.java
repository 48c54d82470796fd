package com.torneza.ky.entity;

/**
 * Places around a point (redPackets/getMapLatLng). Nothing reads it yet: envelope only.
 */
public class GetPoiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String context;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }
    }
}
