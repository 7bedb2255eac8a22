/*
 * Holds one cart line, read by Gson straight into public fields whose snake_case names are the
 * JSON keys themselves, since no field carries @SerializedName. It is the value type of the goods
 * map in NewCartListBean.GoodsBean and the element type of goods_list in CartStoreAndGoodsBean. It
 * adds one field, isSelect, that only the device sets. The accessors pass values through
 * unchanged.
 */
package com.dalsatro.android.bean;

/**
 * Renaming any data field changes the JSON key Gson looks for, so after a rename that field
 * silently reads as its default.
 */
public class CartGoodsBean {

    public int buyer_id;
    public int cart_id;
    /**
     * Repeats the id of the owning store group; nothing here ties the two together.
     */
    public int store_id;
    public String store_name;
    public int gc_id;
    public int goods_id;
    public String goods_name;
    /**
     * Int fields accept JSON numbers or quoted whole numbers; a fraction or a value outside the
     * int range stops the parse.
     */
    public int goods_num;
    public String goods_image;
    /**
     * Prices stay as the text sent, e.g. "99.00", and need converting before arithmetic or
     * comparison.
     */
    public String goods_price;
    public String goods_freight;
    public String goods_original_price;
    public int transport_id;
    public int goods_vat;
    public int goods_storage_alarm;
    public int bl_id;
    /**
     * storage_state and state need JSON true or false, or those words as strings; a numeric 1 or 0
     * is rejected.
     */
    public boolean storage_state;
    public boolean state;
    public int goods_commonid;
    public String goods_cost_price;
    public int goods_storage;
    /**
     * These String fields take only scalar JSON; an object or array under attr_data, gift_list,
     * xianshi_info, groupbuy_info or mgdiscount_info stops the parse.
     */
    public String attr_data;
    public String gift_list;
    public String xianshi_info;
    public int is_goodsfcode;
    public String groupbuy_info;

    public int is_have_gift;
    public String mgdiscount_info;
    /**
     * The only double here, parsed from total_price; a missing key gives 0.0.
     */
    public double total_price;

    /**
     * Not excluded from Gson, so a JSON key named isSelect would set it; otherwise a fresh parse
     * starts every line unselected.
     */
    public boolean isSelect = false;//记录选中状态


    public int getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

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

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_freight(String goods_freight) {
        this.goods_freight = goods_freight;
    }

    public String getGoods_original_price() {
        return goods_original_price;
    }

    public void setGoods_original_price(String goods_original_price) {
        this.goods_original_price = goods_original_price;
    }

    public int getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(int transport_id) {
        this.transport_id = transport_id;
    }

    public int getGoods_vat() {
        return goods_vat;
    }

    public void setGoods_vat(int goods_vat) {
        this.goods_vat = goods_vat;
    }

    public int getGoods_storage_alarm() {
        return goods_storage_alarm;
    }

    public void setGoods_storage_alarm(int goods_storage_alarm) {
        this.goods_storage_alarm = goods_storage_alarm;
    }

    public int getBl_id() {
        return bl_id;
    }

    public void setBl_id(int bl_id) {
        this.bl_id = bl_id;
    }

    public boolean isStorage_state() {
        return storage_state;
    }

    public void setStorage_state(boolean storage_state) {
        this.storage_state = storage_state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Changes only this line; the isSelect_shop flag of the store group holding it is not updated
     * here.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }


    public int getIs_have_gift() {
        return is_have_gift;
    }

    public void setIs_have_gift(int is_have_gift) {
        this.is_have_gift = is_have_gift;
    }

    public String getGroupbuy_info() {
        return groupbuy_info;
    }

    public void setGroupbuy_info(String groupbuy_info) {
        this.groupbuy_info = groupbuy_info;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getGoods_cost_price() {
        return goods_cost_price;
    }

    public void setGoods_cost_price(String goods_cost_price) {
        this.goods_cost_price = goods_cost_price;
    }

    public String getXianshi_info() {
        return xianshi_info;
    }

    public void setXianshi_info(String xianshi_info) {
        this.xianshi_info = xianshi_info;
    }

    public String getMgdiscount_info() {
        return mgdiscount_info;
    }

    public void setMgdiscount_info(String mgdiscount_info) {
        this.mgdiscount_info = mgdiscount_info;
    }
    public int getIs_goodsfcode() {
        return is_goodsfcode;
    }

    public void setIs_goodsfcode(int is_goodsfcode) {
        this.is_goodsfcode = is_goodsfcode;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(int goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public String getAttr_data() {
        return attr_data;
    }

    public void setAttr_data(String attr_data) {
        this.attr_data = attr_data;
    }

    public String getGift_list() {
        return gift_list;
    }

    public void setGift_list(String gift_list) {
        this.gift_list = gift_list;
    }


    /**
     * Placed after the methods, but Gson maps it from goods_image_url like the fields above; its
     * position has no effect on parsing.
     */
    public String goods_image_url;

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

}
