/*
 * Holds the member's vouchers as a list, which may be null if the reply has none.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class VoucherBean {

    public List<VoucherListBean> voucher_list;

    public List<VoucherListBean> getVoucher_list() {
        return voucher_list;
    }

    /**
     * One voucher. All its fields are strings, price and limit included, so any arithmetic or
     * formatting is left to the code that shows them. The end date and state arrive as ready-made
     * text rather than values to compute from.
     */
    public static class VoucherListBean {
        public String voucher_id;
        public String voucher_title;
        public String voucher_price;
        public String voucher_limit;
        public String store_name;
        public String voucher_end_date_text;
        public String voucher_state_text;

        public String getVoucher_id() {
            return voucher_id;
        }

        public String getVoucher_title() {
            return voucher_title;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public String getVoucher_limit() {
            return voucher_limit;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getVoucher_end_date_text() {
            return voucher_end_date_text;
        }

        public String getVoucher_state_text() {
            return voucher_state_text;
        }
    }
}
