/*
 * Holds a cart response parsed by Gson, which matches each JSON key named in @SerializedName to a
 * public field. Fields whose keys are absent or null keep their defaults: 0, false or null. Two
 * groupings sit side by side. cartVal is a list of store groups, each with a goods list and
 * vouchers. newCartList is a list of manjian entries whose goods are store groups, each holding a
 * string-keyed map of CartGoodsBean. Getters and setters only read and write the fields, with no
 * checks or copies, so a returned list is the one stored in the bean.
 */
package com.dalsatro.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Gson creates this through the implicit no-argument constructor and then sets fields by
 * reflection, so none of the setters below run during parsing.
 */
public class CartDataBean {

    /**
     * Stays 0 when cart_count is missing, which cannot be told apart from a count of zero.
     */
    @SerializedName("cart_count")
    public int cartCount;
    /**
     * Kept as the raw JSON text, so it must be parsed before any arithmetic; Gson also accepts a
     * JSON number here and stores its text, e.g. 12.5 becomes "12.5".
     */
    @SerializedName("sum")
    public String sum;
    /**
     * Null, not empty, when the response has no cart_val key, so code iterating it needs a null
     * check.
     */
    @SerializedName("cart_val")
    public List<CartValBean> cartVal;
    /**
     * Elements nest a different GoodsBean type from the one in CartValBean, so the two lists
     * cannot share item-handling code without conversion.
     */
    @SerializedName(value = "new_cart_list")
    public List<NewCartListBean> newCartList;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this bean.
     */
    public List<CartValBean> getCartVal() {
        return cartVal;
    }

    public void setCartVal(List<CartValBean> cartVal) {
        this.cartVal = cartVal;
    }

    public List<NewCartListBean> getNewCartList() {
        return newCartList;
    }

    public void setNewCartList(List<NewCartListBean> newCartList) {
        this.newCartList = newCartList;
    }

    /**
     * One store's group from cart_val, with its goods as a JSON array and its vouchers.
     */
    public static class CartValBean {
        @SerializedName("store_id")
        public int storeId;
        @SerializedName("store_name")
        public String storeName;
        /**
         * Elements are CartValBean.GoodsBean, the camelCase form of a cart line, not the
         * CartGoodsBean used inside newCartList.
         */
        @SerializedName("goods")
        public List<GoodsBean> goods;
        /**
         * CartVoucherBean is also used by NewCartListBean.GoodsBean and CartStoreAndGoodsBean, so
         * a change to it affects all three shapes.
         */
        @SerializedName("voucher_list")
        public List<CartVoucherBean> voucherList;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<CartVoucherBean> getVoucherList() {
            return voucherList;
        }

        public void setVoucherList(List<CartVoucherBean> voucherList) {
            this.voucherList = voucherList;
        }

        /**
         * One cart line mapped from the same JSON keys as CartGoodsBean, but with camelCase fields
         * and no selection flag; a key added to one class has to be added to the other to be read
         * in both shapes.
         */
        public static class GoodsBean {
            @SerializedName(value = "buyer_id")
            public int buyerId;
            @SerializedName(value = "cart_id")
            public int cartId;
            @SerializedName(value = "store_id")
            public int storeId;
            @SerializedName(value = "store_name")
            public String storeName;
            @SerializedName(value = "gc_id")
            public int gcId;
            @SerializedName(value = "goods_id")
            public int goodsId;
            @SerializedName(value = "goods_name")
            public String goodsName;
            /**
             * Gson also accepts a quoted whole number such as "2" and stores 2; a fraction such as
             * 2.5 or a value past the int range makes the parse fail.
             */
            @SerializedName(value = "goods_num")
            public int goodsNum;
            @SerializedName(value = "goods_image")
            public String goodsImage;
            /**
             * Price fields keep the exact text sent, e.g. "12.50" keeps its trailing zero, and
             * need parsing before they are compared or summed.
             */
            @SerializedName(value = "goods_price")
            public String goodsPrice;
            @SerializedName(value = "goods_freight")
            public String goodsFreight;
            @SerializedName(value = "goods_original_price")
            public String goodsOriginalPrice;
            @SerializedName(value = "transport_id")
            public int transportId;
            @SerializedName(value = "goods_vat")
            public int goodsVat;
            @SerializedName(value = "goods_storage_alarm")
            public int goodsStorageAlarm;
            @SerializedName(value = "bl_id")
            public int blId;
            /**
             * Must arrive as JSON true or false, or the strings "true" or "false"; Gson rejects a
             * numeric 1 or 0 for a boolean field.
             */
            @SerializedName(value = "storage_state")
            public boolean storageState;
            /**
             * Same boolean rule as storageState.
             */
            @SerializedName(value = "state")
            public boolean state;

            @SerializedName(value = "goods_commonid")
            public int goodsCommonid;

            @SerializedName(value = "goods_cost_price")
            public String goodsCostPrice;

            @SerializedName(value = "goods_storage")
            public int goodsStorage;

            /**
             * A String field takes only scalar JSON; an object or array under attr_data makes Gson
             * stop with a syntax error.
             */
            @SerializedName(value = "attr_data")
            public String attrData;

            @SerializedName(value = "gift_list")
            public String giftList;

            /**
             * gift_list, xianshi_info, groupbuy_info and mgdiscount_info follow the same String
             * rule as attr_data.
             */
            @SerializedName(value = "xianshi_info")
            public String xianshiInfo;

            @SerializedName(value = "is_goodsfcode")
            public int isGoodsfcode;

            @SerializedName(value = "groupbuy_info")

            public String groupbuyInfo;

            /**
             * An int, not a boolean, so any numeric value is kept exactly as sent.
             */
            @SerializedName(value = "is_have_gift")
            public int isHaveGift;
            @SerializedName(value = "mgdiscount_info")
            public String mgdiscountInfo;

            /**
             * Parsed as a double, unlike the string price fields; a quoted number such as "30.5"
             * is accepted too, and a missing key gives 0.0.
             */
            @SerializedName(value = "total_price")
            public double totalPrice;
            @SerializedName(value = "goods_image_url")
            public String goodsImageUrl;

            public int getBuyerId() {
                return buyerId;
            }

            public void setBuyerId(int buyerId) {
                this.buyerId = buyerId;
            }

            public int getCartId() {
                return cartId;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public int getGcId() {
                return gcId;
            }

            public void setGcId(int gcId) {
                this.gcId = gcId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsFreight() {
                return goodsFreight;
            }

            public void setGoodsFreight(String goodsFreight) {
                this.goodsFreight = goodsFreight;
            }

            public String getGoodsOriginalPrice() {
                return goodsOriginalPrice;
            }

            public void setGoodsOriginalPrice(String goodsOriginalPrice) {
                this.goodsOriginalPrice = goodsOriginalPrice;
            }

            public int getTransportId() {
                return transportId;
            }

            public void setTransportId(int transportId) {
                this.transportId = transportId;
            }

            public int getGoodsVat() {
                return goodsVat;
            }

            public void setGoodsVat(int goodsVat) {
                this.goodsVat = goodsVat;
            }

            public int getGoodsStorageAlarm() {
                return goodsStorageAlarm;
            }

            public void setGoodsStorageAlarm(int goodsStorageAlarm) {
                this.goodsStorageAlarm = goodsStorageAlarm;
            }

            public int getBlId() {
                return blId;
            }

            public void setBlId(int blId) {
                this.blId = blId;
            }

            public boolean isStorageState() {
                return storageState;
            }

            public void setStorageState(boolean storageState) {
                this.storageState = storageState;
            }

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }

            public String getGroupbuyInfo() {
                return groupbuyInfo;
            }

            public void setGroupbuyInfo(String groupbuyInfo) {
                this.groupbuyInfo = groupbuyInfo;
            }

            public int getIsGoodsfcode() {
                return isGoodsfcode;
            }

            public void setIsGoodsfcode(int isGoodsfcode) {
                this.isGoodsfcode = isGoodsfcode;
            }

            public int getGoodsStorage() {
                return goodsStorage;
            }

            public void setGoodsStorage(int goodsStorage) {
                this.goodsStorage = goodsStorage;
            }

            public int getGoodsCommonid() {
                return goodsCommonid;
            }

            public void setGoodsCommonid(int goodsCommonid) {
                this.goodsCommonid = goodsCommonid;
            }

            public int getIsHaveGift() {
                return isHaveGift;
            }

            public void setIsHaveGift(int isHaveGift) {
                this.isHaveGift = isHaveGift;
            }

            public String getGoodsCostPrice() {
                return goodsCostPrice;
            }

            public void setGoodsCostPrice(String goodsCostPrice) {
                this.goodsCostPrice = goodsCostPrice;
            }

            public String getGiftList() {
                return giftList;
            }

            public void setGiftList(String giftList) {
                this.giftList = giftList;
            }

            public String getXianshiInfo() {
                return xianshiInfo;
            }

            public void setXianshiInfo(String xianshiInfo) {
                this.xianshiInfo = xianshiInfo;
            }

            public String getMgdiscountInfo() {
                return mgdiscountInfo;
            }

            public void setMgdiscountInfo(String mgdiscountInfo) {
                this.mgdiscountInfo = mgdiscountInfo;
            }

            /**
             * Returns the parsed double with no rounding, so formatting for display is left to the
             * caller.
             */
            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getAttrData() {
                return attrData;
            }

            public void setAttrData(String attrData) {
                this.attrData = attrData;
            }

            public String getGoodsImageUrl() {
                return goodsImageUrl;
            }

            public void setGoodsImageUrl(String goodsImageUrl) {
                this.goodsImageUrl = goodsImageUrl;
            }
        }
    }


    /**
     * One entry from new_cart_list, carrying its man and jian values, start and end values, a
     * state, a price total and the store groups under it.
     */
    public static class NewCartListBean {

        @SerializedName(value = "manjian_id")
        public int manjianId;
        /**
         * man and jian are ints, so a fractional JSON value such as 9.5 makes Gson's int reading
         * fail.
         */
        @SerializedName(value = "man")
        public int man;
        @SerializedName(value = "jian")
        public int jian;
        /**
         * The start and end values are int fields, so a number beyond Integer.MAX_VALUE cannot be
         * read into them.
         */
        @SerializedName(value = "manjian_starttime")
        public int manjianStarttime;
        @SerializedName(value = "manjian_name")
        public String manjianName;
        @SerializedName(value = "manjian_state")
        public int manjianState;
        @SerializedName(value = "manjian_endtime")
        public int manjianEndtime;
        /**
         * A double read straight from total_store_price; nothing here recomputes it from goods.
         */
        @SerializedName(value = "total_store_price")
        public double totalStorePrice;
        /**
         * Inside this class the simple name GoodsBean resolves to NewCartListBean.GoodsBean below,
         * the store group with a keyed goods map, not CartValBean.GoodsBean.
         */
        @SerializedName(value = "goods")
        public List<GoodsBean> goods;
        /**
         * The list holds boxed Integers, so a JSON null element is kept as a null entry, and
         * unboxing it throws.
         */
        @SerializedName(value = "child")
        public List<Integer> child;
        /**
         * Null when fr_rule is missing or null in the response.
         */
        @SerializedName(value = "fr_rule")
        public FrRuleBean frRule;
        /**
         * A single string, not a list, so any splitting into separate ids is up to the reader.
         */
        @SerializedName(value = "store_ids")
        public String storeIds;

        public int getManjianId() {
            return manjianId;
        }

        public void setManjianId(int manjianId) {
            this.manjianId = manjianId;
        }

        public int getMan() {
            return man;
        }

        public void setMan(int man) {
            this.man = man;
        }

        public int getJian() {
            return jian;
        }

        public void setJian(int jian) {
            this.jian = jian;
        }

        public int getManjianStarttime() {
            return manjianStarttime;
        }

        public void setManjianStarttime(int manjianStarttime) {
            this.manjianStarttime = manjianStarttime;
        }

        public String getManjianName() {
            return manjianName;
        }

        public void setManjianName(String manjianName) {
            this.manjianName = manjianName;
        }

        public int getManjianState() {
            return manjianState;
        }

        public void setManjianState(int manjianState) {
            this.manjianState = manjianState;
        }

        public int getManjianEndtime() {
            return manjianEndtime;
        }

        public void setManjianEndtime(int manjianEndtime) {
            this.manjianEndtime = manjianEndtime;
        }

        public double getTotalStorePrice() {
            return totalStorePrice;
        }

        public void setTotalStorePrice(double totalStorePrice) {
            this.totalStorePrice = totalStorePrice;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<Integer> getChild() {
            return child;
        }

        public void setChild(List<Integer> child) {
            this.child = child;
        }

        public FrRuleBean getFrRule() {
            return frRule;
        }

        public void setFrRule(FrRuleBean frRule) {
            this.frRule = frRule;
        }

        public String getStoreIds() {
            return storeIds;
        }

        public void setStoreIds(String storeIds) {
            this.storeIds = storeIds;
        }
        /**
         * Reads one numeric entry under the key "199"; Gson ignores any other keys in fr_rule.
         */
        public static class FrRuleBean {
            // JSON 键为 "199"
            @SerializedName(value = "199")
            public int $199;

            public int get$199() {
                return $199;
            }

            public void set$199(int $199) {
                this.$199 = $199;
            }
        }

        /**
         * A store group inside a manjian entry; unlike CartValBean, its goods arrive as a JSON
         * object keyed by string rather than as an array.
         */
        public static class GoodsBean {
            // 键为购物车项，值为商品
            @SerializedName(value = "goods")
            public Map<String, CartGoodsBean> goods;
            /**
             * Duplicates the store id held by each CartGoodsBean in goods; nothing here checks
             * that they match.
             */
            @SerializedName(value = "store_id")
            public int storeId;
            @SerializedName(value = "store_name")
            public String storeName;
            @SerializedName(value = "voucher_list")
            public List<CartVoucherBean> voucherList;
            public boolean isSelect_shop = false;//店铺选中状态

            /**
             * Gson builds this as a LinkedTreeMap, so iteration follows the key order of the JSON
             * object, and a duplicate key in that object makes Gson throw.
             */
            public Map<String, CartGoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(Map<String, CartGoodsBean> goods) {
                this.goods = goods;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public List<CartVoucherBean> getVoucherList() {
                return voucherList;
            }

            public void setVoucherList(List<CartVoucherBean> voucherList) {
                this.voucherList = voucherList;
            }

            public boolean isSelect_shop() {
                return isSelect_shop;
            }

            /**
             * Sets only this flag; the isSelect of each CartGoodsBean in goods is left unchanged.
             */
            public void setSelect_shop(boolean select_shop) {
                isSelect_shop = select_shop;
            }
        }
    }


}
