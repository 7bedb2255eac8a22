/*
 * Carries one return's details under a single return_info object: order and refund numbers, the
 * reason, the goods count, and the messages and state from both sides, all as strings.
 */
package com.dalsatro.android.bean;

public class AfterSaleGoodsDetailsBean {

    /**
     * Null until filled, so readers of getReturn_info must handle a response that lacks the
     * object.
     */
    public ReturnInfoBean return_info;

    public ReturnInfoBean getReturn_info() {
        return return_info;
    }

    public static class ReturnInfoBean {

        public String order_sn;
        public String refund_sn;
        public String reason_info;
        public String goods_num;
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

        public String getGoods_num() {
            return goods_num;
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
