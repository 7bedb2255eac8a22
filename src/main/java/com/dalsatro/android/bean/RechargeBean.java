/*
 * Holds a list of recharge records, each with a serial, an amount, a time text, and a payment
 * state as both an int and a text.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class RechargeBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String pdr_sn;
        public String pdr_amount;
        public String pdr_addtime_text;
        /**
         * A missing state reads as 0; the text form is a separate string that nothing here keeps
         * in step with it.
         */
        public int pdr_payment_state;
        public String pdr_payment_state_text;

        public String getPdr_sn() {
            return pdr_sn;
        }

        public String getPdr_amount() {
            return pdr_amount;
        }

        public String getPdr_addtime_text() {
            return pdr_addtime_text;
        }

        public int getPdr_payment_state() {
            return pdr_payment_state;
        }

        public String getPdr_payment_state_text() {
            return pdr_payment_state_text;
        }
    }
}
