/*
 * Holds one store group from the maps in CartListData3: the store's id and name, its vouchers, and
 * a selection flag that only the device sets. Its goods are kept as an unparsed Gson JsonElement.
 */
package com.dalsatro.android.bean;

import com.google.gson.JsonElement;

import java.util.List;

public class CartStoreAndGoodsBean {

    public int store_id;
    public String store_name;
    /**
     * Filled by Gson only if the JSON has a goods_list key; otherwise it stays null until
     * setGoods_list is called.
     */
    public List<CartGoodsBean> goods_list;
    /**
     * Gson stores whatever sits under goods, whether object, array or JSON null, without mapping
     * it, so the code that reads it must turn it into CartGoodsBean values.
     */
    public JsonElement goods;// 这货是对象，要单独做一列表对象跟key的对应


    public List<CartVoucherBean> voucher_list;
    public boolean isSelect_shop=false;//安卓存店铺选中状态

    /**
     * Plain text, separate from voucher_list; the two are read independently.
     */
    public String voucher;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<CartVoucherBean> getVoucher_list() {
        return voucher_list;
    }

    public void setVoucher_list(List<CartVoucherBean> voucher_list) {
        this.voucher_list = voucher_list;
    }
    public boolean isSelect_shop() {
        return isSelect_shop;
    }

    public void setSelect_shop(boolean select_shop) {
        isSelect_shop = select_shop;
    }



    public JsonElement getGoods() {
        return goods;
    }

    public void setGoods(JsonElement goods) {
        this.goods = goods;
    }

    public List<CartGoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CartGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }
    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
