/*
 * Holds only goods_list, typed with ClassifyDetailTypeBean.GoodsListBean rather than a nested
 * class of its own.
 */
package com.dalsatro.android.bean;

import java.util.List;

/**
 * The goods of one brand (b_id) or one goods class (gc_id); the items are the same as the type
 * list's, so one adapter shows both.
 */
public class ClassifyDetailBean {

    public List<ClassifyDetailTypeBean.GoodsListBean> goods_list;

    public List<ClassifyDetailTypeBean.GoodsListBean> getGoods_list() {
        return goods_list;
    }
}
