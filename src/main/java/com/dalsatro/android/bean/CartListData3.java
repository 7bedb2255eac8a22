/*
 * Holds a cart response read by Gson into fields named after its JSON keys: three string-keyed
 * maps of store groups, a count, and a sum kept as text.
 */
package com.dalsatro.android.bean;

import java.util.Map;

public class CartListData3 {
    /**
     * Gson keeps the JSON key order in each of these maps; a missing key leaves the map null
     * rather than empty.
     */
    public Map<String,CartStoreAndGoodsBean> cart_normal;//正常的
    public Map<String,CartStoreAndGoodsBean> cart_invalid;//失效的“下架之类的”
    public Map<String,CartStoreAndGoodsBean> cart_list;

    /**
     * 0 when cart_count is missing.
     */
    public int cart_count;
    /**
     * The raw text of sum; parse it before doing arithmetic.
     */
    public String sum;

    public Map<String, CartStoreAndGoodsBean> getCart_invalid() {
        return cart_invalid;
    }

    public void setCart_invalid(Map<String, CartStoreAndGoodsBean> cart_invalid) {
        this.cart_invalid = cart_invalid;
    }

    public Map<String, CartStoreAndGoodsBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(Map<String, CartStoreAndGoodsBean> cart_list) {
        this.cart_list = cart_list;
    }

    public Map<String, CartStoreAndGoodsBean> getCart_normal() {
        return cart_normal;
    }

    public void setCart_normal(Map<String, CartStoreAndGoodsBean> cart_normal) {
        this.cart_normal = cart_normal;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }




}
