/*
 * Holds one voucher template's id, title, face value and minimum order amount, all as strings, so
 * comparing price or limit with a cart total needs parsing first.
 */
package com.dalsatro.android.bean;

public class CartVoucherBean {

    public String vouchertemplate_id;
    public String vouchertemplate_title;
    /** Face value, e.g. "10.00". */
    public String vouchertemplate_price;
    /** Least order amount the voucher applies to, e.g. "99.00". */
    public String vouchertemplate_limit;

    public String getVouchertemplate_id() {
        return vouchertemplate_id;
    }

    public String getVouchertemplate_title() {
        return vouchertemplate_title;
    }

    public String getVouchertemplate_price() {
        return vouchertemplate_price;
    }

    public String getVouchertemplate_limit() {
        return vouchertemplate_limit;
    }
}
