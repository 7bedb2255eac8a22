package com.dalsatro.android.bean;

public class ProductDetailBean {

    public static class GoodsCommendListBean {

        public String goods_image_url;

        public String getGoods_image_url() {
            return goods_image_url;
        }
    }
}
