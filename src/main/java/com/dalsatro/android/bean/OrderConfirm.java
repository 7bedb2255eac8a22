/*
 * Models an order confirmation: carts and totals per store, the address and invoice, the payment
 * options the member may use, and a few member flags. Fields typed Object change shape with the
 * member's situation, so every read of them starts with a runtime type check. StoreCartBean is the
 * only part with setters, which let a screen store freight and total strings in each store entry
 * after parsing.
 */
package com.dalsatro.android.bean;

import java.util.List;
import java.util.Map;

public class OrderConfirm {

    public String vat_hash;
    public String mr_num;
    /**
     * A String when the member has no address, otherwise an object with the fields of AddressApiBean.
     */
    public Object address_api;
    public AddressInfoBean address_info;
    /**
     * A String when the member may pay from the balance; any other type means not offered.
     */
    public Object available_predeposit;
    /**
     * A String when the member may pay by recharge card; any other type means not offered.
     */
    public Object available_rc_balance;
    public boolean member_paypwd;
    public int member_auth_state;
    public InvInfoBean inv_info;
    public int third_freight;
    /**
     * Both keys and values are strings; nothing here turns a total into a number, so any
     * arithmetic needs a parse first.
     */
    public Map<String, String> store_final_total_list;
    /**
     * A map, so store order follows the map's iteration order, which depends on the Map
     * implementation the parser creates.
     */
    public Map<String, StoreCartBean> store_cart_list;

    public String getVat_hash() {
        return vat_hash;
    }

    public String getMr_num() {
        return mr_num;
    }

    /**
     * Returned raw; the caller must test instanceof String before treating it as address data, or
     * a cast fails.
     */
    public Object getAddress_api() {
        return address_api;
    }

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    /**
     * Returned raw; an instanceof String test decides the case, so a String of any content counts
     * as offered.
     */
    public Object getAvailable_predeposit() {
        return available_predeposit;
    }

    public Object getAvailable_rc_balance() {
        return available_rc_balance;
    }

    public boolean isMember_paypwd() {
        return member_paypwd;
    }

    public int getMember_auth_state() {
        return member_auth_state;
    }

    public InvInfoBean getInv_info() {
        return inv_info;
    }

    public int getThird_freight() {
        return third_freight;
    }

    public Map<String, String> getStore_final_total_list() {
        return store_final_total_list;
    }

    public Map<String, StoreCartBean> getStore_cart_list() {
        return store_cart_list;
    }

    /**
     * The address data when address_api is not a String; the two hashes and the content map are
     * exposed as received, with no check.
     */
    public static class AddressApiBean {

        public String offpay_hash;
        public String offpay_hash_batch;
        public Map<String, String> content;

        public String getOffpay_hash() {
            return offpay_hash;
        }

        public String getOffpay_hash_batch() {
            return offpay_hash_batch;
        }

        public Map<String, String> getContent() {
            return content;
        }
    }

    public static class AddressInfoBean {

        public String address_id;
        public String address_realname;
        public String address_mob_phone;
        public String area_info;
        public String address_detail;

        public String getAddress_id() {
            return address_id;
        }

        public String getAddress_realname() {
            return address_realname;
        }

        public String getAddress_mob_phone() {
            return address_mob_phone;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress_detail() {
            return address_detail;
        }
    }

    public static class InvInfoBean {

        public String content;
        public String invoice_id;

        public String getContent() {
            return content;
        }

        public String getInvoice_id() {
            return invoice_id;
        }
    }

    /**
     * One store's share of the order; store_freight_price and store_total_price have setters but
     * no getters, so they are read as public fields.
     */
    public static class StoreCartBean {

        public String store_id;
        public String store_name;
        /** The store's cart lines in this order. */
        public List<CartGoodsBean> goods_list;
        /**
         * A map (vouchertemplate_id, voucher_store_id, voucher_price) when the store has a default
         * voucher, otherwise some other value.
         */
        public Object store_voucher_info;
        /**
         * Elements are typed Object, so each entry's keys must be inspected at run time.
         */
        public List<Object> store_voucher_list;
        /**
         * Not sent by the server: the screen copies the store's freight and total in from
         * address_api.content and store_final_total_list.
         */
        public String store_freight_price;
        public String store_total_price;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public List<CartGoodsBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Check instanceof Map before reading its three keys; casting any other value throws
         * ClassCastException.
         */
        public Object getStore_voucher_info() {
            return store_voucher_info;
        }

        public List<Object> getStore_voucher_list() {
            return store_voucher_list;
        }

        /**
         * Overwrites any earlier value, so it must be called again when the source freight
         * changes.
         */
        public void setStore_freight_price(String store_freight_price) {
            this.store_freight_price = store_freight_price;
        }

        public void setStore_total_price(String store_total_price) {
            this.store_total_price = store_total_price;
        }
    }
}
