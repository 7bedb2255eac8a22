/*
 * Models one order's detail: status text, store, serial, time, payment name and amounts, a
 * receiver block, and goods lines. A parser fills the public fields and screens read them through
 * getters; nothing here computes or checks a value. Money is kept as strings, while ids and
 * quantities in goods lines are ints.
 */
package com.dalsatro.android.bean;

import java.util.List;

public class OrderDetailsDataBean {

    public OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public static class OrderInfoBean {

        public String state_desc;
        public String store_name;
        public String order_sn;
        public String add_time;
        public String payment_name;
        /**
         * order_amount, shipping_fee and real_pay_amount are separate strings; no sum or
         * difference between them is computed or enforced here.
         */
        public String order_amount;
        public String shipping_fee;
        public String real_pay_amount;
        /**
         * Stays null when absent, so reaching the phone needs null checks on this object and on
         * reciver_info in turn.
         */
        public ExtendOrderCommonBean extend_order_common;
        public List<GoodsListBean> goods_list;

        public String getState_desc() {
            return state_desc;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getReal_pay_amount() {
            return real_pay_amount;
        }

        public ExtendOrderCommonBean getExtend_order_common() {
            return extend_order_common;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class ExtendOrderCommonBean {

            public String reciver_name;
            /**
             * Phone and address sit one level below reciver_name, so a full receiver line reads
             * both this object and the name above it.
             */
            public ReciverInfoBean reciver_info;

            public String getReciver_name() {
                return reciver_name;
            }

            public ReciverInfoBean getReciver_info() {
                return reciver_info;
            }

            public static class ReciverInfoBean {

                public String phone;
                public String address;

                public String getPhone() {
                    return phone;
                }

                public String getAddress() {
                    return address;
                }
            }
        }

        /**
         * Ids and goods_num are int, so a missing number reads as 0, while the string fields read
         * as null.
         */
        public static class GoodsListBean {

            public int order_id;
            public int goods_id;
            public int rec_id;
            public int goods_num;
            public String goods_name;
            /**
             * goods_price is a string; multiplying it by goods_num for a line total needs a
             * numeric parse first.
             */
            public String goods_price;
            public String goods_image_url;

            public int getOrder_id() {
                return order_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getRec_id() {
                return rec_id;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
