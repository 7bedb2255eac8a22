/*
 * Holds one page of order-level records with the same paging shape as the member page bean:
 * page_total, hasmore and a list of nested ListBean entries. Each entry is one order line with
 * goods, money, store and member details. Every field is public and mirrored by a getter/setter
 * pair that only reads or assigns it. There is no validation and no copying, and nothing links the
 * paging fields to the list contents.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class RecommissionBean {

    /**
     * Defaults to 0 and is not derived from list. Callers must not assume it matches any count of
     * entries they hold.
     */
    public int page_total;
    /**
     * Stored independently of list, so true with an empty list is a valid state.
     */
    public boolean hasmore;
    /**
     * Null until set, and setList stores the given reference itself, not a copy.
     */
    public List<ListBean> list;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order record. The order id, order serial and goods ids are stored side by side, with no
     * check that they refer to the same order.
     */
    public static class ListBean {

        public int orderinviter_id;
        public int orderinviter_member_id;
        public String orderinviter_store_name;
        public String orderinviter_goods_name;
        /**
         * The order id is an int while orderinviter_order_sn is a String. A lookup by one cannot
         * use the other without a separate mapping.
         */
        public int orderinviter_order_id;
        public String orderinviter_order_sn;
        public int orderinviter_goods_id;
        /**
         * orderinviter_goods_id and orderinviter_goods_commonid are independent ints; both default
         * to 0 when unset.
         */
        public int orderinviter_goods_commonid;
        public int orderinviter_goods_quantity;
        /**
         * The goods amount and orderinviter_money are Strings, so totals across rows need parsing.
         * A null entry makes Double.parseDouble throw NullPointerException, and a blank one makes
         * it throw NumberFormatException.
         */
        public String orderinviter_goods_amount;
        /**
         * level, order_type and valid are int codes rather than enums or booleans. Any int can be
         * stored, and only the reading code gives each one meaning.
         */
        public int orderinviter_level;
        public String orderinviter_money;
        public int orderinviter_store_id;
        public int orderinviter_order_type;
        /**
         * Stored next to orderinviter_member_id with no check that the name belongs to that id.
         */
        public String orderinviter_member_name;
        public int orderinviter_valid;
        public String orderinviter_remark;
        /**
         * The only double in this record, so unlike the int ids it can hold a fractional value.
         * Large values print in scientific notation through String.valueOf, for example 2.0E9
         * rather than 2000000000.
         */
        public double orderinviter_addtime;

        public int getOrderinviter_id() {
            return orderinviter_id;
        }

        public void setOrderinviter_id(int orderinviter_id) {
            this.orderinviter_id = orderinviter_id;
        }

        public int getOrderinviter_member_id() {
            return orderinviter_member_id;
        }

        public void setOrderinviter_member_id(int orderinviter_member_id) {
            this.orderinviter_member_id = orderinviter_member_id;
        }

        public String getOrderinviter_store_name() {
            return orderinviter_store_name;
        }

        public void setOrderinviter_store_name(String orderinviter_store_name) {
            this.orderinviter_store_name = orderinviter_store_name;
        }

        public String getOrderinviter_goods_name() {
            return orderinviter_goods_name;
        }

        public void setOrderinviter_goods_name(String orderinviter_goods_name) {
            this.orderinviter_goods_name = orderinviter_goods_name;
        }

        public int getOrderinviter_order_id() {
            return orderinviter_order_id;
        }

        public void setOrderinviter_order_id(int orderinviter_order_id) {
            this.orderinviter_order_id = orderinviter_order_id;
        }

        public String getOrderinviter_order_sn() {
            return orderinviter_order_sn;
        }

        public void setOrderinviter_order_sn(String orderinviter_order_sn) {
            this.orderinviter_order_sn = orderinviter_order_sn;
        }

        public int getOrderinviter_goods_id() {
            return orderinviter_goods_id;
        }

        public void setOrderinviter_goods_id(int orderinviter_goods_id) {
            this.orderinviter_goods_id = orderinviter_goods_id;
        }

        public int getOrderinviter_goods_commonid() {
            return orderinviter_goods_commonid;
        }

        public void setOrderinviter_goods_commonid(int orderinviter_goods_commonid) {
            this.orderinviter_goods_commonid = orderinviter_goods_commonid;
        }

        public int getOrderinviter_goods_quantity() {
            return orderinviter_goods_quantity;
        }

        public void setOrderinviter_goods_quantity(int orderinviter_goods_quantity) {
            this.orderinviter_goods_quantity = orderinviter_goods_quantity;
        }

        public String getOrderinviter_goods_amount() {
            return orderinviter_goods_amount;
        }

        public void setOrderinviter_goods_amount(String orderinviter_goods_amount) {
            this.orderinviter_goods_amount = orderinviter_goods_amount;
        }

        public int getOrderinviter_level() {
            return orderinviter_level;
        }

        public void setOrderinviter_level(int orderinviter_level) {
            this.orderinviter_level = orderinviter_level;
        }

        public String getOrderinviter_money() {
            return orderinviter_money;
        }

        public void setOrderinviter_money(String orderinviter_money) {
            this.orderinviter_money = orderinviter_money;
        }

        public int getOrderinviter_store_id() {
            return orderinviter_store_id;
        }

        public void setOrderinviter_store_id(int orderinviter_store_id) {
            this.orderinviter_store_id = orderinviter_store_id;
        }

        public int getOrderinviter_order_type() {
            return orderinviter_order_type;
        }

        public void setOrderinviter_order_type(int orderinviter_order_type) {
            this.orderinviter_order_type = orderinviter_order_type;
        }

        public String getOrderinviter_member_name() {
            return orderinviter_member_name;
        }

        public void setOrderinviter_member_name(String orderinviter_member_name) {
            this.orderinviter_member_name = orderinviter_member_name;
        }

        public int getOrderinviter_valid() {
            return orderinviter_valid;
        }

        public void setOrderinviter_valid(int orderinviter_valid) {
            this.orderinviter_valid = orderinviter_valid;
        }

        public String getOrderinviter_remark() {
            return orderinviter_remark;
        }

        public void setOrderinviter_remark(String orderinviter_remark) {
            this.orderinviter_remark = orderinviter_remark;
        }

        /**
         * Returns the stored double as it is. Any formatting into a date or a whole number is left
         * to the caller.
         */
        public double getOrderinviter_addtime() {
            return orderinviter_addtime;
        }

        public void setOrderinviter_addtime(double orderinviter_addtime) {
            this.orderinviter_addtime = orderinviter_addtime;
        }
    }
}
