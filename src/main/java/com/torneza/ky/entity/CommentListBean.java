/*
 * Nested reply: the outer data holds the code, the message text and the list of comments. Each
 * comment carries an id, the author's name and avatar URL, the text and the creation time, which
 * CommentAdapter binds into rows. With private fields, no setters and no constructor, values can
 * only be filled in by a reflection-based parser.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * Comments of one item (redPackets/commentList), 20 a page.
 */
public class CommentListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String userName;
            private String userImg;
            private String commentContent;
            /**
             * Shown verbatim by CommentAdapter; nothing here parses it.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
