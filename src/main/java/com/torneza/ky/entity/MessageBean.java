/*
 * The inner data is the page of messages, each with an id, title, content and creation time;
 * Messagedapter binds title, time and content into rows. Unlike most replies here, no result code
 * or message text is modelled.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * The user's messages (gUser/msgList), 20 a page.
 */
public class MessageBean {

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

            private int id;
            private String title;
            private String content;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
