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
    }
}
