/*
 * Models a goods page: the goods, banner pictures, the store and its ratings, recommended goods,
 * spec groups with the map that resolves a choice to a goods id, claimable vouchers, a favourite
 * flag, HTML detail and a share link. A parser fills the public fields and the page reads them
 * through getters; no field is derived here. VoucherListBean is the only Serializable part.
 */
package com.dalsatro.android.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One goods item as the product page shows it (api/Goods/goods_detail).
 */
public class ProductDetailBean {

    /**
     * Stays null when absent, so each read through it needs a check first.
     */
    public GoodsInfoBean goods_info;
    /**
     * Picture URLs for the banner.
     */
    public List<String> goods_image;
    public StoreInfoBean store_info;
    public List<GoodsCommendListBean> goods_commend_list;
    /**
     * Spec groups; the first option of each group is this goods item's own.
     */
    public List<ProductSpecs> spec_groups;
    /**
     * Chosen option ids joined by "|" (group order) to the goods_id of that choice.
     */
    public Map<String, String> spec_goods;
    /**
     * The store's vouchers a member may claim.
     */
    public List<VoucherListBean> voucher_list;
    public boolean is_favorate;
    /**
     * The HTML detail.
     */
    public String mobile_body;
    public String share_url;

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public List<String> getGoods_image() {
        return goods_image;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public List<GoodsCommendListBean> getGoods_commend_list() {
        return goods_commend_list;
    }

    /**
     * Building a key from the first option of every group should therefore give this item's own
     * goods_id in spec_goods.
     */
    public List<ProductSpecs> getSpec_groups() {
        return spec_groups;
    }

    /**
     * Take one chosen id per group, in spec_groups order, and join them. Picking 12 in the first
     * group and 34 in the second gives key "12|34", and get returns that goods id, or null when
     * the combination is absent.
     */
    public Map<String, String> getSpec_goods() {
        return spec_goods;
    }

    public List<VoucherListBean> getVoucher_list() {
        return voucher_list;
    }

    public boolean isIs_favorate() {
        return is_favorate;
    }

    public String getMobile_body() {
        return mobile_body;
    }

    public String getShare_url() {
        return share_url;
    }

    public static class GoodsInfoBean {
        public String goods_id;
        public String goods_name;
        /**
         * The one-line selling point under the name.
         */
        public String goods_jingle;
        /**
         * goods_price and goods_marketprice are strings, so comparing them needs a numeric parse;
         * compared as text, "9.00" sorts after "10.00".
         */
        public String goods_price;
        public String goods_marketprice;
        /**
         * Sales, freight and stock are strings as well; a stock of "0" is a non-empty string, so
         * an empty check alone does not catch it.
         */
        public String goods_salenum;
        public String goods_freight;
        public String goods_storage;
        /**
         * Where it ships to, e.g. "全国".
         */
        public String area_name;
        public String evaluation_count;
        /**
         * End of the running promotion in seconds; 0 when there is none.
         */
        public long promotion_end_time;
        public String recommend_name;
        public String recommend_avatar;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public String getGoods_freight() {
            return goods_freight;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getEvaluation_count() {
            return evaluation_count;
        }

        /**
         * Multiply by 1000 before comparing with System.currentTimeMillis(); a value of 5 becomes
         * 5000 ms.
         */
        public long getPromotion_end_time() {
            return promotion_end_time;
        }

        public String getRecommend_name() {
            return recommend_name;
        }

        public String getRecommend_avatar() {
            return recommend_avatar;
        }
    }

    /**
     * Not the same type as StoreBean.StoreInfoBean, which carries other fields, so imports must
     * name the right one.
     */
    public static class StoreInfoBean {
        public String store_id;
        public String store_name;
        public String store_avatar;
        /**
         * Three ratings: description, service, delivery.
         */
        public List<StoreCreditBean> store_credit;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        /**
         * Code that reads a rating by position assumes three entries; a shorter list makes get(2)
         * throw IndexOutOfBoundsException.
         */
        public List<StoreCreditBean> getStore_credit() {
            return store_credit;
        }

        public static class StoreCreditBean {
            public String text;
            public String credit;
            /**
             * e.g. "高", "平", "低".
             */
            public String percent_text;

            public String getText() {
                return text;
            }

            public String getCredit() {
                return credit;
            }

            public String getPercent_text() {
                return percent_text;
            }
        }
    }

    public static class GoodsCommendListBean {

        public String goods_id;
        public String goods_name;
        public String goods_image_url;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }
    }

    /**
     * The same keys as an order's store_voucher_list entries, so OrderCouponActivity reads both.
     */
    public static class VoucherListBean implements Serializable {
        /**
         * voucher_price and voucher_limit are strings, so comparing either with an amount needs a
         * numeric parse first. With no serialVersionUID, changing these fields changes the
         * computed one.
         */
        public String vouchertemplate_id;
        /**
         * voucher_store_id has no getter, so readers use the public field.
         */
        public String voucher_store_id;
        public String voucher_price;
        public String voucher_limit;

        public String getVouchertemplate_id() {
            return vouchertemplate_id;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public String getVoucher_limit() {
            return voucher_limit;
        }
    }
}
