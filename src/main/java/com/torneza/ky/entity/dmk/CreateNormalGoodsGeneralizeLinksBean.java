/*
 * Field names follow the gateway's snake_case keys, so getters such as getShort_url keep the
 * underscores. The response object holds a list of link sets, each offering a full and a short
 * link in a general and a mobile form.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * Promotion links for goods of the Pinduoduo gateway (pdd.ddk.goods.promotion.url.generate).
 */
public class CreateNormalGoodsGeneralizeLinksBean {

    /**
     * Null when the reply lacks this key, so check it before reading the list.
     */
    private GoodsPromotionUrlGenerateResponseBean goods_promotion_url_generate_response;

    public GoodsPromotionUrlGenerateResponseBean getGoods_promotion_url_generate_response() {
        return goods_promotion_url_generate_response;
    }

    public static class GoodsPromotionUrlGenerateResponseBean {

        private List<GoodsPromotionUrlListBean> goods_promotion_url_list;

        public List<GoodsPromotionUrlListBean> getGoods_promotion_url_list() {
            return goods_promotion_url_list;
        }

        public static class GoodsPromotionUrlListBean {

            /**
             * Four forms of one link: url and short_url, then mobile_url and mobile_short_url for
             * mobile use.
             */
            private String url;
            private String short_url;
            private String mobile_url;
            private String mobile_short_url;

            public String getUrl() {
                return url;
            }

            public String getShort_url() {
                return short_url;
            }

            public String getMobile_url() {
                return mobile_url;
            }

            public String getMobile_short_url() {
                return mobile_short_url;
            }
        }
    }
}
