/*
 * Holds one store: id, name, logo, a counts string and a list of its goods. Each GoodsBean has an
 * id, an image url and a price. Every value is a string, counts and price included, so none of
 * them is parsed here.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class ZenbeNia {

    public String store_id;
    public String store_name;
    public String store_logo;
    public String counts;
    /**
     * May be null; callers must check it before iterating.
     */
    public List<GoodsBean> goods;

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getCounts() {
        return counts;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

        public String goods_id;
        public String goods_image_url;
        public String goods_price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
