/*
 * Models an order list in three levels: groups, the orders in each group, and the goods of each
 * order. The order and goods classes are Serializable, so one order can be handed whole to another
 * component. The two outer wrappers are not, and cannot be passed the same way.
 */
package com.dalsatro.android.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListDataBean {

    public List<OrderGroupListBean> order_group_list;

    public List<OrderGroupListBean> getOrder_group_list() {
        return order_group_list;
    }

    public static class OrderGroupListBean {

        public List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * Every object it holds must be Serializable too, or writing it fails with
         * NotSerializableException at run time. With no serialVersionUID declared, adding or
         * changing a field changes the computed one, so copies written by an older build will not
         * read back.
         */
        public static class OrderListBean implements Serializable {

            public int order_id;
            public String pay_sn;
            public String store_id;
            public String store_name;
            public String state_desc;
            public String order_amount;
            public String shipping_fee;
            /**
             * The five if_ flags are primitives, so a flag missing from the response reads as
             * false.
             */
            public boolean if_refund_cancel;
            public boolean if_lock;
            public boolean if_deliver;
            public boolean if_receive;
            public boolean if_evaluation;
            /**
             * The List itself is serialized with the order, so the parser's list implementation
             * must be Serializable, as ArrayList is.
             */
            public List<ExtendOrderGoodsBean> extend_order_goods;

            public int getOrder_id() {
                return order_id;
            }

            public String getPay_sn() {
                return pay_sn;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getState_desc() {
                return state_desc;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public boolean isIf_refund_cancel() {
                return if_refund_cancel;
            }

            public boolean isIf_lock() {
                return if_lock;
            }

            public boolean isIf_deliver() {
                return if_deliver;
            }

            public boolean isIf_receive() {
                return if_receive;
            }

            public boolean isIf_evaluation() {
                return if_evaluation;
            }

            public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                return extend_order_goods;
            }

            public static class ExtendOrderGoodsBean implements Serializable {

                public int goods_id;
                public String goods_name;
                public String goods_price;
                /**
                 * goods_num is a String here, while goods lines in the detail bean use int, so
                 * shared code must convert.
                 */
                public String goods_num;
                public String goods_image_url;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }
            }
        }
    }
}
