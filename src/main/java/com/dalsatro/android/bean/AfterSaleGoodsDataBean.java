/*
 * Wraps a list of return records for display; each record carries its ids, a seller state both as
 * text and as an int, a goods state int, an image address, a name and a count.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class AfterSaleGoodsDataBean {

    public List<ReturnListBean> return_list;

    public List<ReturnListBean> getReturn_list() {
        return return_list;
    }

    public static class ReturnListBean {

        public int refund_id;
        public String refund_sn;
        public String seller_state;
        /**
         * An int kept beside the text form seller_state; the two are separate fields and nothing
         * here keeps them in step.
         */
        public int seller_state_v;
        public int goods_state_v;
        public String goods_img_480;
        public String goods_name;
        /**
         * A string, not an int, so any arithmetic on it needs parsing first.
         */
        public String goods_num;

        public int getRefund_id() {
            return refund_id;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public int getSeller_state_v() {
            return seller_state_v;
        }

        public int getGoods_state_v() {
            return goods_state_v;
        }

        public String getGoods_img_480() {
            return goods_img_480;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }
    }
}
