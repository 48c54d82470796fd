/*
 * data.data is the list of banners; each entry pairs an image to show with a file type and the
 * target address that type applies to.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * Banners (ordinary/getFile, filestatus 1). filetype 1 opens fileurl, 2 downloads it as an APK.
 */
public class BannerBean {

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

            private String imageurl;
            /**
             * Values other than 1 and 2, including 0 when the key is absent, match neither action.
             */
            private int filetype;
            private String fileurl;

            public String getImageurl() {
                return imageurl;
            }

            public int getFiletype() {
                return filetype;
            }

            public String getFileurl() {
                return fileurl;
            }
        }
    }
}
