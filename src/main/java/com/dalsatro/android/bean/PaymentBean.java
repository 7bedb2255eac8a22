/*
 * Wraps the pay info of a response: an amount and a pay serial, both strings that are only
 * exposed, never parsed or checked here.
 */
package com.dalsatro.android.bean;

public class PaymentBean {

    public PayInfoBean pay_info;

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    public static class PayInfoBean {

        public String pay_amount;
        public String pay_sn;

        public String getPay_amount() {
            return pay_amount;
        }

        public String getPay_sn() {
            return pay_sn;
        }
    }
}
