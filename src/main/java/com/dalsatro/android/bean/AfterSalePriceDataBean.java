/*
 * Wraps a list of refund records, each with ids, a state text, an amount and its own nested list
 * of goods showing image and name, so one refund can cover several goods.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class AfterSalePriceDataBean {

    public List<RefundListBean> refund_list;

    public List<RefundListBean> getRefund_list() {
        return refund_list;
    }

    public static class RefundListBean {

        public int refund_id;
        public String refund_sn;
        public String seller_state;
        /**
         * Kept as a string, so the amount reaches the view in the form the response gave it, with
         * no rounding here.
         */
        public String refund_amount;
        public List<GoodsListBean> goods_list;

        public int getRefund_id() {
            return refund_id;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            public String goods_img_480;
            public String goods_name;

            public String getGoods_img_480() {
                return goods_img_480;
            }

            public String getGoods_name() {
                return goods_name;
            }
        }
    }
}
