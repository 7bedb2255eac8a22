/*
 * Wraps a list of hot products, each with goods_id, goods_name, goods_img_480, goods_price and
 * goods_click, all strings.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class HomeDataList {

    public List<HotProductsBean> hot_products;

    public List<HotProductsBean> getHot_products() {
        return hot_products;
    }

    public static class HotProductsBean {

        public String goods_id;
        public String goods_name;
        public String goods_img_480;
        public String goods_price;
        /**
         * A string count, so ranking by clicks needs parsing; nothing here sorts the list.
         */
        public String goods_click;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img_480() {
            return goods_img_480;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_click() {
            return goods_click;
        }
    }
}
