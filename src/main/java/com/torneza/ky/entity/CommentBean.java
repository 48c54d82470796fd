/*
 * Reply envelope with only a result code and message text; nothing of the new comment itself is
 * modelled.
 */
package com.torneza.ky.entity;

/**
 * Answer to a new comment (redPackets/addComment).
 */
public class CommentBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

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
