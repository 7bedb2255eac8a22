/*
 * Carries one aggregate of counts under aggregate: ints for goods, favorites, vouchers, orders per
 * state and refunds, plus available_predeposit as a string.
 */
package com.dalsatro.android.bean;

public class CountAggregateBean {

    public AggregateBean aggregate;

    public AggregateBean getAggregate() {
        return aggregate;
    }

    public static class AggregateBean {

        public int goods_num;
        public int favorites_num;
        public int voucher_num;
        /**
         * The only non-int here; a string keeps the amount's decimal text as given instead of a
         * float.
         */
        public String available_predeposit;
        /**
         * The state counts are ints, so unless filled they stay 0 rather than null, and a zero
         * count looks the same as an unfilled one.
         */
        public int state_new_num;
        public int state_pay_num;
        public int state_send_num;
        public int state_noeval_num;
        public int refund_return_num;

        public int getGoods_num() {
            return goods_num;
        }

        public int getFavorites_num() {
            return favorites_num;
        }

        public int getVoucher_num() {
            return voucher_num;
        }

        public String getAvailable_predeposit() {
            return available_predeposit;
        }

        public int getState_new_num() {
            return state_new_num;
        }

        public int getState_pay_num() {
            return state_pay_num;
        }

        public int getState_send_num() {
            return state_send_num;
        }

        public int getState_noeval_num() {
            return state_noeval_num;
        }

        public int getRefund_return_num() {
            return refund_return_num;
        }
    }
}
