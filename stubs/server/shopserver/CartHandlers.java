/*
 * Cart paths of the stub shop server (stand-in for the shop's server, which cannot be had): each
 * member's cart lives in ShopState.carts, one CartLine per goods.
 */
package shopserver;

import shopserver.ShopState.CartLine;
import shopserver.ShopState.Goods;
import shopserver.ShopState.Member;
import shopserver.ShopState.Store;
import shopserver.ShopState.VoucherTemplate;
import shopserver.ShopServer.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartHandlers {

    private CartHandlers() {
    }

    static void register(ShopServer s) {

        // Member path, no fields. The member's cart by store: cart_normal (goods on sale with
        // stock) and cart_invalid (the rest), each {store_id: {store_id, store_name, goods: [line],
        // voucher_list: []}}; cart_count is the number of lines, sum the total of cart_normal.
        s.on("api/Membercart/app_cart_list", req -> {
            Member m = req.member();
            Map<String, Map<String, Object>> normal = new LinkedHashMap<>();
            Map<String, Map<String, Object>> invalid = new LinkedHashMap<>();
            int count = 0;
            double sum = 0;
            for (CartLine line : req.state.carts) {
                if (line.buyer_id != m.member_id) continue;
                Goods g = req.state.goodsById(line.goods_id);
                if (g == null) continue;
                count++;
                boolean valid = g.goods_storage > 0;
                double total = Double.parseDouble(g.goods_price) * line.goods_num;
                if (valid) sum += total;
                Store store = req.state.storeById(g.store_id);
                Map<String, Map<String, Object>> target = valid ? normal : invalid;
                Map<String, Object> group = target.computeIfAbsent(String.valueOf(g.store_id), k -> {
                    Map<String, Object> st = new LinkedHashMap<>();
                    st.put("store_id", g.store_id);
                    st.put("store_name", store == null ? "" : store.store_name);
                    st.put("goods", new ArrayList<Map<String, Object>>());
                    st.put("voucher_list", storeVouchers(req.state, g.store_id));
                    return st;
                });
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> goods = (List<Map<String, Object>>) group.get("goods");
                goods.add(lineResult(line, g, store, total));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("cart_normal", normal);
            r.put("cart_invalid", invalid);
            r.put("cart_count", count);
            r.put("sum", OrderHandlers.money(sum));
            return r;
        });

        // Member path, no fields. The cart as CartFragment reads it: cart_count, sum, cart_val
        // (one entry per store: store_id, store_name, goods: [line], voucher_list) and
        // new_cart_list: [0] the full-reduction group (manjian_name; no store runs one here, so
        // its goods are empty), [1] the goods in no activity, as store groups {store_id,
        // store_name, goods: {cart_id: line}, voucher_list}.
        s.on("api/Membercart/cart_list", req -> {
            Member m = req.member();
            List<Map<String, Object>> cartVal = new ArrayList<>();
            List<Map<String, Object>> groups = new ArrayList<>();
            Map<Integer, Map<String, Object>> byStore = new LinkedHashMap<>();
            Map<Integer, Map<String, Object>> groupByStore = new LinkedHashMap<>();
            int count = 0;
            double sum = 0;
            for (CartLine line : req.state.carts) {
                if (line.buyer_id != m.member_id) continue;
                Goods g = req.state.goodsById(line.goods_id);
                if (g == null) continue;
                count++;
                double total = Double.parseDouble(g.goods_price) * line.goods_num;
                if (g.goods_storage > 0) sum += total;
                Store store = req.state.storeById(g.store_id);
                Map<String, Object> row = lineResult(line, g, store, total);
                Map<String, Object> storeEntry = byStore.get(g.store_id);
                if (storeEntry == null) {
                    storeEntry = new LinkedHashMap<>();
                    storeEntry.put("store_id", g.store_id);
                    storeEntry.put("store_name", store == null ? "" : store.store_name);
                    storeEntry.put("goods", new ArrayList<Map<String, Object>>());
                    storeEntry.put("voucher_list", storeVouchers(req.state, g.store_id));
                    byStore.put(g.store_id, storeEntry);
                    cartVal.add(storeEntry);
                    Map<String, Object> group = new LinkedHashMap<>(storeEntry);
                    group.put("goods", new LinkedHashMap<String, Object>());
                    groups.add(group);
                    groupByStore.put(g.store_id, group);
                }
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> rows = (List<Map<String, Object>>) storeEntry.get("goods");
                rows.add(row);
                @SuppressWarnings("unchecked")
                Map<String, Object> keyed = (Map<String, Object>) groupByStore.get(g.store_id).get("goods");
                keyed.put(String.valueOf(line.cart_id), row);
            }
            Map<String, Object> manjian = new LinkedHashMap<>();
            manjian.put("manjian_name", "满减活动");
            manjian.put("goods", new ArrayList<>());
            Map<String, Object> noActivity = new LinkedHashMap<>();
            noActivity.put("manjian_name", "");
            noActivity.put("goods", groups);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("cart_count", count);
            r.put("sum", OrderHandlers.money(sum));
            r.put("cart_val", cartVal);
            r.put("new_cart_list", Arrays.asList(manjian, noActivity));
            return r;
        });

        // Member path. Fields: cart_id, quantity (at least 1, at most the stock). Result:
        // {quantity, goods_price, total_price}.
        s.on("api/Membercart/cart_edit_quantity", req -> {
            Member m = req.member();
            CartLine line = memberLine(req, m, req.intParam("cart_id", 0));
            int quantity = req.intParam("quantity", 0);
            if (quantity < 1) throw new ApiException("购买数量错误");
            Goods g = req.state.goodsById(line.goods_id);
            if (g == null || quantity > g.goods_storage) throw new ApiException("库存不足");
            line.goods_num = quantity;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("quantity", quantity);
            r.put("goods_price", g.goods_price);
            r.put("total_price", OrderHandlers.money(Double.parseDouble(g.goods_price) * quantity));
            return r;
        });

        // Member path. Field: cart_id, one id or several comma-separated. Removes those lines of
        // the member's cart. Result: null.
        s.on("api/Membercart/cart_del", req -> {
            Member m = req.member();
            List<CartLine> gone = new ArrayList<>();
            for (String id : req.require("cart_id").split(",")) {
                gone.add(memberLine(req, m, Integer.parseInt(id.trim())));
            }
            req.state.carts.removeAll(gone);
            req.message = "删除成功";
            return null;
        });

        // Member path, no fields. Removes the member's lines whose goods are gone or out of
        // stock. Result: null.
        s.on("api/Membercart/cart_invalid_del", req -> {
            Member m = req.member();
            req.state.carts.removeIf(line -> line.buyer_id == m.member_id
                    && (req.state.goodsById(line.goods_id) == null || req.state.goodsById(line.goods_id).goods_storage <= 0));
            req.message = "清空成功";
            return null;
        });
    }

    /** The member's cart line with this id; refused when it is not the member's. */
    static CartLine memberLine(ShopServer.Request req, Member m, int cartId) {
        for (CartLine line : req.state.carts) {
            if (line.cart_id == cartId && line.buyer_id == m.member_id) return line;
        }
        throw new ApiException("购物车商品不存在");
    }

    /** The store's vouchers that can still be claimed, as the cart's CartVoucherBean reads them. */
    static List<Map<String, Object>> storeVouchers(ShopState state, int storeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (VoucherTemplate t : state.voucher_templates) {
            if (t.vouchertemplate_store_id != storeId || t.vouchertemplate_giveout >= t.vouchertemplate_total
                    || t.vouchertemplate_end_date < System.currentTimeMillis() / 1000) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("vouchertemplate_id", String.valueOf(t.vouchertemplate_id));
            v.put("vouchertemplate_title", t.vouchertemplate_title);
            v.put("vouchertemplate_price", t.vouchertemplate_price);
            v.put("vouchertemplate_limit", t.vouchertemplate_limit);
            list.add(v);
        }
        return list;
    }

    /** One cart line as the app's CartGoodsBean reads it. */
    static Map<String, Object> lineResult(CartLine line, Goods g, Store store, double total) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cart_id", line.cart_id);
        r.put("buyer_id", line.buyer_id);
        r.put("store_id", g.store_id);
        r.put("store_name", store == null ? "" : store.store_name);
        r.put("gc_id", g.gc_id);
        r.put("goods_id", g.goods_id);
        r.put("goods_name", g.goods_name);
        r.put("goods_num", line.goods_num);
        r.put("goods_price", g.goods_price);
        r.put("goods_original_price", g.goods_marketprice);
        r.put("goods_image", g.goods_image);
        r.put("goods_image_url", g.goods_image);
        r.put("goods_storage", g.goods_storage);
        r.put("state", true);
        r.put("storage_state", g.goods_storage >= line.goods_num);
        r.put("total_price", Math.round(total * 100) / 100.0);
        return r;
    }
}
