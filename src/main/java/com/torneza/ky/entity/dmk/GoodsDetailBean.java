/*
 * Wraps the gateway detail reply: goods_detail_response holds a list of goods, each with names,
 * images, shop, sales and price fields. All numeric fields are longs, so missing keys read as 0.
 */
package com.torneza.ky.entity.dmk;

import java.util.List;

/**
 * Goods details of the Pinduoduo gateway (pdd.ddk.goods.detail). Prices are in fen,
 * promotion_rate in per mille, coupon_end_time in epoch seconds.
 */
public class GoodsDetailBean {

    private GoodsDetailResponseBean goods_detail_response;

    public GoodsDetailResponseBean getGoods_detail_response() {
        return goods_detail_response;
    }

    public static class GoodsDetailResponseBean {

        private List<GoodsDetailsBean> goods_details;

        public List<GoodsDetailsBean> getGoods_details() {
            return goods_details;
        }

        public static class GoodsDetailsBean {

            /**
             * A long, so ids beyond 2,147,483,647 still fit.
             */
            private long goods_id;
            private String goods_name;
            private String goods_desc;
            private String goods_thumbnail_url;
            /**
             * May be null or empty, so guard it before showing a gallery.
             */
            private List<String> goods_gallery_urls;
            private String mall_name;
            private long sold_quantity;
            /**
             * Prices are integer fen: 1990 fen is 19.90 yuan (1990 / 100.0).
             */
            private long min_group_price;
            private long min_normal_price;
            /**
             * Same unit as the prices, so subtracting works directly in integers: 1990 − 300 =
             * 1690 fen.
             */
            private long coupon_discount;
            /**
             * Seconds, not ms: multiply by 1000 before passing to Date or a ms-based clock, e.g.
             * 1,700,000,000 s becomes 1,700,000,000,000 ms.
             */
            private long coupon_end_time;
            /**
             * Per mille: 200 means 20%, so a share of 1690 fen at 200 is 1690 × 200 / 1000 = 338
             * fen.
             */
            private long promotion_rate;

            public long getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public String getGoods_thumbnail_url() {
                return goods_thumbnail_url;
            }

            public List<String> getGoods_gallery_urls() {
                return goods_gallery_urls;
            }

            public String getMall_name() {
                return mall_name;
            }

            public long getSold_quantity() {
                return sold_quantity;
            }

            public long getMin_group_price() {
                return min_group_price;
            }

            public long getMin_normal_price() {
                return min_normal_price;
            }

            public long getCoupon_discount() {
                return coupon_discount;
            }

            public long getCoupon_end_time() {
                return coupon_end_time;
            }

            public long getPromotion_rate() {
                return promotion_rate;
            }
        }
    }
}
