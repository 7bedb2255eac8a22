/*
 * Wraps a list of recommended products with id, name, image and price strings; its item uses
 * goods_image where HomeDataList's item uses goods_img_480, so the two item types are not
 * interchangeable.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class HomeSelectBean {

    public List<RecommendProductsBean> recommend_products;

    public List<RecommendProductsBean> getRecommend_products() {
        return recommend_products;
    }

    public static class RecommendProductsBean {

        public String goods_id;
        public String goods_name;
        public String goods_image;
        public String goods_price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
