/*
 * Wraps a list of favorite stores, each with an int fav_id, a string store_id, a name and an
 * avatar address.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class FavorStoreListBean {

    public List<FavoritesListBean> favorites_list;

    public List<FavoritesListBean> getFavorites_list() {
        return favorites_list;
    }

    /**
     * Same simple name as FavorGoodsListBean.FavoritesListBean; refer to it through its outer
     * class to avoid a clash.
     */
    public static class FavoritesListBean {

        public int fav_id;
        public String store_id;
        public String store_name;
        public String store_avatar_url;

        public int getFav_id() {
            return fav_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar_url() {
            return store_avatar_url;
        }
    }
}
