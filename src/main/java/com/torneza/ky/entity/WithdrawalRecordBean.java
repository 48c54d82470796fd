/*
 * data.data carries the total and the page list; each row has an id, stock, the account kind, the
 * review status and a creation time.
 */
package com.torneza.ky.entity;

import java.util.List;

/**
 * The user's withdrawals (gUser/getWithdrawalsList), 20 a page, with the total withdrawn in money.
 * status: 0 waiting for review, 1 paid, 2 refused.
 */
public class WithdrawalRecordBean {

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

            /**
             * The total is a string, so parse it before any arithmetic; the list may be null or
             * empty on an empty page.
             */
            private String money;
            private List<GUserWithdrawalsModelsBean> gUserWithdrawalsModels;

            public String getMoney() {
                return money;
            }

            public List<GUserWithdrawalsModelsBean> getGUserWithdrawalsModels() {
                return gUserWithdrawalsModels;
            }

            public static class GUserWithdrawalsModelsBean {

                private int id;
                /**
                 * A string as delivered; nothing here parses or checks it.
                 */
                private String stock;
                /**
                 * Same name and type as the account-kind field of UserAccountBean; a missing value
                 * reads as 0, which is none of its listed kinds.
                 */
                private int qRcodeType;
                /**
                 * Primitive, so a missing status reads as 0, the same value as waiting for review.
                 */
                private int status;
                private String createTime;

                public int getId() {
                    return id;
                }

                public String getStock() {
                    return stock;
                }

                public int getQRcodeType() {
                    return qRcodeType;
                }

                public int getStatus() {
                    return status;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
