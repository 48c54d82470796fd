/*
 * goods_search_response wraps goods_list, one page of search hits; each hit carries an id, name,
 * thumbnail, sales count and the price, coupon and rate fields. The outer object or list is null
 * when its key is absent.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * Goods search of the Pinduoduo gateway (pdd.ddk.goods.search). Prices are in fen, promotion_rate
 * in per mille.
 */
public class GoodsList {

    private GoodsSearchResponseBean goods_search_response;

    public GoodsSearchResponseBean getGoods_search_response() {
        return goods_search_response;
    }

    public static class GoodsSearchResponseBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private long goods_id;
            private String goods_name;
            private String goods_thumbnail_url;
            private long sold_quantity;
            /**
             * Fen as a long: 2590 is 25.90 yuan; subtracting coupon_discount, also in fen, stays
             * exact integer arithmetic.
             */
            private long min_group_price;
            private long coupon_discount;
            /**
             * Per mille: 150 is 15.0%, i.e. 150 / 10.0.
             */
            private long promotion_rate;

            public long getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumbnail_url() {
                return goods_thumbnail_url;
            }

            public long getSold_quantity() {
                return sold_quantity;
            }

            public long getMin_group_price() {
                return min_group_price;
            }

            public long getCoupon_discount() {
                return coupon_discount;
            }

            public long getPromotion_rate() {
                return promotion_rate;
            }
        }
    }
}
