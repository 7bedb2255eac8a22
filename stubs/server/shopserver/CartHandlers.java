/*
 * Cart paths of the stub shop server (stand-in for the shop's server, which cannot be had): each
 * member's cart lives in ShopState.carts, one CartLine per goods.
 */
package shopserver;

import shopserver.ShopState.CartLine;
import shopserver.ShopState.Goods;
import shopserver.ShopState.Member;
import shopserver.ShopState.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
                    st.put("voucher_list", new ArrayList<>());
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
            r.put("sum", String.format(Locale.ROOT, "%.2f", sum));
            return r;
        });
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
