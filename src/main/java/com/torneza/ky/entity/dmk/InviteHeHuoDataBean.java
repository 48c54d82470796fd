/*
 * data.data gives one invite link and a list of poster images; each image entry holds only an
 * address.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * Invite link and poster images (ordinary/getFile, filestatus 2).
 */
public class InviteHeHuoDataBean {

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

            private String url;
            /**
             * May be null or empty, so index 0 must be guarded before reading a poster.
             */
            private List<FileListBean> fileList;

            public String getUrl() {
                return url;
            }

            public List<FileListBean> getFileList() {
                return fileList;
            }

            public static class FileListBean {

                private String imageurl;

                public String getImageurl() {
                    return imageurl;
                }
            }
        }
    }
}
