package com.torneza.ky.entity;

/**
 * Ranking list (gUser/getRankingList). Nothing reads it yet: envelope only.
 */
public class RankBean {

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
