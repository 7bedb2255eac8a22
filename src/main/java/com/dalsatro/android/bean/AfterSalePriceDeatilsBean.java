/*
 * Carries one refund's details under a single refund object; the fields match
 * AfterSaleGoodsDetailsBean's return_info except that refund_amount stands where goods_num stands
 * there.
 */
package com.dalsatro.android.bean;

public class AfterSalePriceDeatilsBean {

    /**
     * Null until filled; getRefund returns it as is, with no empty default.
     */
    public RefundBean refund;

    public RefundBean getRefund() {
        return refund;
    }

    public static class RefundBean {

        public String order_sn;
        public String refund_sn;
        public String reason_info;
        /**
         * A string amount, shown as given; no parsing happens in this class.
         */
        public String refund_amount;
        public String buyer_message;
        public String seller_state;
        public String seller_message;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public String getReason_info() {
            return reason_info;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public String getSeller_message() {
            return seller_message;
        }
    }
}
