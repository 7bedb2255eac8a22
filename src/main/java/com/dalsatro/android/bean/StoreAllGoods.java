package com.dalsatro.android.bean;

import java.util.List;

public class StoreAllGoods {

    public List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
    }
}
