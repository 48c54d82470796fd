package com.torneza.ky.entity;

import java.util.List;

/**
 * Bound withdrawal accounts. code 1 when at least one is listed. qRcodeType: 1 WeChat, 2 Alipay,
 * 3 bank card; qRcode is the Alipay QR image URL or the bank name.
 */
public class UserAccountBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int qRcodeType;
            private String realName;
            private String otherName;
            private String qRcode;

            public int getQRcodeType() {
                return qRcodeType;
            }

            public String getRealName() {
                return realName;
            }

            public String getOtherName() {
                return otherName;
            }

            public String getQRcode() {
                return qRcode;
            }
        }
    }
}
