/*
 * Models a store home page: the store's info with its slider images, and a list of recommended
 * goods. The info carries a name, an avatar, a collect count, a favourite flag, a share link and a
 * licence field. Each recommended goods item has the same five string fields as
 * StoreAllGoods.GoodsListBean, so the two can be read the same way.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class StoreBean {

    /**
     * Store info and recommended goods are independent; either stays null when absent.
     */
    public StoreInfoBean store_info;
    public List<RecGoodsListBean> rec_goods_list;

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public List<RecGoodsListBean> getRec_goods_list() {
        return rec_goods_list;
    }

    public static class StoreInfoBean {

        public String store_name;
        public String store_avatar;
        public String store_collect;
        /**
         * Primitive, so an absent value reads as false.
         */
        public boolean is_favorate;
        public String share_url;
        public String business_licence_number_electronic;
        /**
         * Null or empty when there are no slides, so check it before indexing.
         */
        public List<MbSlidersBean> mb_sliders;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_collect() {
            return store_collect;
        }

        public boolean isIs_favorate() {
            return is_favorate;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getBusiness_licence_number_electronic() {
            return business_licence_number_electronic;
        }

        public List<MbSlidersBean> getMb_sliders() {
            return mb_sliders;
        }

        /**
         * A slider is only an image URL; its field is imgUrl, unlike the snake case used
         * elsewhere, so a parser matching by field name needs that exact key.
         */
        public static class MbSlidersBean {

            public String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }

    public static class RecGoodsListBean {

        public String goods_id;

        public String getGoods_id() {
            return goods_id;
        }

        public String goods_name;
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
