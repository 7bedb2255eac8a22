/*
 * Wraps a list of goods entries with id, name, price, image and sale count, all strings;
 * ClassifyDetailBean reuses GoodsListBean for its list too.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class ClassifyDetailTypeBean {

    public List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {

        public String goods_id;

        public String getGoods_id() {
            return goods_id;
        }

        public String goods_name;
        /**
         * Price and sale count are strings, so sorting or summing them needs parsing.
         */
        public String goods_price;
        public String goods_image;
        public String goods_salenum;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }
    }
}
