/*
 * Wraps a list of favorite goods, each with an int fav_id for the favorite itself and a string
 * goods_id plus the goods name, price and image address.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class FavorGoodsListBean {

    public List<FavoritesListBean> favorites_list;

    public List<FavoritesListBean> getFavorites_list() {
        return favorites_list;
    }

    public static class FavoritesListBean {

        /**
         * An int, while goods_id is a string; the two ids are separate and not interchangeable.
         */
        public int fav_id;
        public String goods_id;
        public String goods_name;
        public String goods_price;
        public String goods_image_url;

        public int getFav_id() {
            return fav_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }
    }
}
