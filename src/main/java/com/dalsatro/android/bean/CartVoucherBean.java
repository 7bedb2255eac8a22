package com.dalsatro.android.bean;

public class CartVoucherBean {

    public String vouchertemplate_id;

    public String getVouchertemplate_id() {
        return vouchertemplate_id;
    }
}
