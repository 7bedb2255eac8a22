/*
 * Each record has a serial number, an amount, a bank name and number, and ready-made text for when
 * it was added and its payment state. Everything is a string, so the amount is shown as sent, not
 * computed with.
 */
package com.dalsatro.android.bean;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class WithDrawalBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String pdc_sn;
        public String pdc_amount;
        public String pdc_bank_name;
        public String pdc_bank_no;
        public String pdc_addtime_text;
        public String pdc_payment_state_text;

        public String getPdc_sn() {
            return pdc_sn;
        }

        public String getPdc_amount() {
            return pdc_amount;
        }

        public String getPdc_bank_name() {
            return pdc_bank_name;
        }

        public String getPdc_bank_no() {
            return pdc_bank_no;
        }

        public String getPdc_addtime_text() {
            return pdc_addtime_text;
        }

        public String getPdc_payment_state_text() {
            return pdc_payment_state_text;
        }
    }
}
