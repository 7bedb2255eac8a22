package com.dalsatro.android.bean;

public class VoucherBean {

    public static class VoucherListBean {
    }
}
