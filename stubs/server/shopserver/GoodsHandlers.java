/*
 * Goods paths of the stub shop server (stand-in for the shop's server, which cannot be had):
 * search keys, goods lists, class banners, the product page, favourites of goods and stores,
 * stores, store vouchers, consultations, comments and adding to the cart.
 */
package shopserver;

import shopserver.ShopServer.ApiException;
import shopserver.ShopState.Adv;
import shopserver.ShopState.CartLine;
import shopserver.ShopState.Consult;
import shopserver.ShopState.Evaluation;
import shopserver.ShopState.Favorite;
import shopserver.ShopState.Goods;
import shopserver.ShopState.GoodsClass;
import shopserver.ShopState.Member;
import shopserver.ShopState.SearchLog;
import shopserver.ShopState.Store;
import shopserver.ShopState.Voucher;
import shopserver.ShopState.VoucherTemplate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class GoodsHandlers {

    static final int PER_PAGE = 10;

    private GoodsHandlers() {
    }

    static void register(ShopServer s) {

        // No fields (key optional). Result: {list: the hot search keys, most searched first,
        // his_list: the member's own recent keys, newest first ([] for a guest)}.
        s.on("api/Index/search_key_list", req -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, Long> last = new LinkedHashMap<>();
            for (SearchLog l : req.state.search_logs) {
                counts.merge(l.keyword, 1, Integer::sum);
                last.merge(l.keyword, l.time, Math::max);
            }
            List<String> hot = new ArrayList<>(counts.keySet());
            hot.sort(Comparator.comparing((String k) -> -counts.get(k)).thenComparing(k -> -last.get(k)));
            List<String> history = new ArrayList<>();
            Member m = req.memberOrNull();
            if (m != null) {
                List<SearchLog> mine = new ArrayList<>();
                for (SearchLog l : req.state.search_logs) if (l.member_id == m.member_id) mine.add(l);
                mine.sort(Comparator.comparingLong((SearchLog l) -> l.time).reversed());
                for (SearchLog l : mine) if (!history.contains(l.keyword)) history.add(l.keyword);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", hot.subList(0, Math.min(10, hot.size())));
            r.put("his_list", history.subList(0, Math.min(10, history.size())));
            return r;
        });

        // Fields: type (a home tile, matched by a class's type), gc_id (the class or its
        // children), b_id (a brand), keyword (in the name; page 1 is logged as a search),
        // sort_key (goods_click, goods_price, goods_salenum, goods_addtime; empty = recommended
        // first), sort_order ("asc", else descending), page. Result: {goods_list: [row]}, 10 a page.
        s.on("api/goods/goods_three_list", req -> {
            String type = req.param("type");
            String keyword = req.param("keyword");
            int gcId = req.intParam("gc_id", 0);
            int brandId = req.intParam("b_id", 0);
            if (!keyword.isEmpty() && req.intParam("page", 1) == 1) {
                SearchLog log = new SearchLog();
                Member m = req.memberOrNull();
                log.member_id = m == null ? 0 : m.member_id;
                log.keyword = keyword;
                log.time = System.currentTimeMillis() / 1000;
                req.state.search_logs.add(log);
            }
            List<Goods> list = filter(req.state, g -> (type.isEmpty() || hasType(req.state, g.gc_id, type))
                    && (gcId == 0 || isUnder(req.state, g.gc_id, gcId))
                    && (brandId == 0 || g.brand_id == brandId)
                    && g.goods_name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)));
            String key = req.param("sort_key");
            Comparator<Goods> order = "goods_click".equals(key) ? Comparator.comparingInt((Goods g) -> g.goods_click)
                    : "goods_price".equals(key) ? Comparator.comparingDouble((Goods g) -> Double.parseDouble(g.goods_price))
                    : "goods_salenum".equals(key) ? Comparator.comparingInt((Goods g) -> g.goods_salenum)
                    : "goods_addtime".equals(key) ? Comparator.comparingLong((Goods g) -> g.goods_addtime)
                    : Comparator.comparingInt((Goods g) -> g.goods_commend);
            list.sort("asc".equals(req.param("sort_order")) ? order : order.reversed());
            return goodsList(list, req.intParam("page", 1));
        });

        // Field: gc_id. Result: {banners: the "classify" advs of that class or a class above it,
        // or "" when there are none}.
        s.on("api/Ad/get_ad_bygcid", req -> {
            int gcId = req.intParam("gc_id", 0);
            List<Adv> list = new ArrayList<>();
            for (Adv a : HomeHandlers.advs(req.state, "classify")) {
                if (gcId != 0 && isUnder(req.state, gcId, a.gc_id)) list.add(a);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("banners", list.isEmpty() ? "" : list);
            return r;
        });

        // Fields: goods_id, key (optional). Result: the product page (ProductDetailBean):
        // goods_info, goods_image, store_info, goods_commend_list (the store's other recommended
        // goods), spec_groups and spec_goods (the goods of its common id), voucher_list (the
        // store's vouchers still to be had), is_favorate, mobile_body, share_url.
        s.on("api/Goods/goods_detail", req -> {
            Goods g = goods(req);
            Member m = req.memberOrNull();
            Store store = req.state.storeById(g.store_id);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("goods_id", String.valueOf(g.goods_id));
            info.put("goods_name", g.goods_name);
            info.put("goods_jingle", g.goods_jingle);
            info.put("goods_price", g.goods_price);
            info.put("goods_marketprice", g.goods_marketprice);
            info.put("goods_salenum", String.valueOf(g.goods_salenum));
            info.put("goods_freight", g.goods_freight);
            info.put("goods_storage", String.valueOf(g.goods_storage));
            info.put("evaluation_count", String.valueOf(evaluations(req.state, g.goods_id).size()));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("goods_info", info);
            List<String> images = new ArrayList<>();
            if (!g.goods_image.isEmpty()) images.add(g.goods_image);
            r.put("goods_image", images);
            if (store != null) {
                Map<String, Object> st = new LinkedHashMap<>();
                st.put("store_id", String.valueOf(store.store_id));
                st.put("store_name", store.store_name);
                st.put("store_avatar", store.store_avatar);
                List<Map<String, Object>> credits = new ArrayList<>();
                credits.add(credit("描述相符", store.store_desccredit));
                credits.add(credit("服务态度", store.store_servicecredit));
                credits.add(credit("发货速度", store.store_deliverycredit));
                st.put("store_credit", credits);
                r.put("store_info", st);
            }
            List<Map<String, Object>> commend = new ArrayList<>();
            for (Goods o : req.state.goods) {
                if (o.store_id != g.store_id || o.goods_id == g.goods_id || o.goods_commend != 1) continue;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("goods_id", String.valueOf(o.goods_id));
                c.put("goods_name", o.goods_name);
                c.put("goods_image_url", o.goods_image);
                commend.add(c);
            }
            r.put("goods_commend_list", commend);
            List<Goods> siblings = filter(req.state, o -> g.goods_commonid != 0 && o.goods_commonid == g.goods_commonid);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map.Entry<String, String> spec : g.goods_spec.entrySet()) {
                List<Map<String, Object>> options = new ArrayList<>();
                List<String> values = new ArrayList<>();
                values.add(spec.getValue());
                for (Goods o : siblings) {
                    String v = o.goods_spec.get(spec.getKey());
                    if (v != null && !values.contains(v)) values.add(v);
                }
                for (String v : values) {
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("id", v);
                    option.put("name", v);
                    options.add(option);
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("title", spec.getKey());
                group.put("list", options);
                groups.add(group);
            }
            r.put("spec_groups", groups);
            Map<String, String> specGoods = new LinkedHashMap<>();
            for (Goods o : siblings) {
                List<String> values = new ArrayList<>();
                for (String name : g.goods_spec.keySet()) values.add(String.valueOf(o.goods_spec.get(name)));
                specGoods.put(String.join("|", values), String.valueOf(o.goods_id));
            }
            r.put("spec_goods", specGoods);
            List<Map<String, Object>> vouchers = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (VoucherTemplate t : req.state.voucher_templates) {
                if (t.vouchertemplate_store_id != g.store_id || t.vouchertemplate_end_date < now
                        || t.vouchertemplate_giveout >= t.vouchertemplate_total) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("vouchertemplate_id", String.valueOf(t.vouchertemplate_id));
                v.put("voucher_store_id", String.valueOf(t.vouchertemplate_store_id));
                v.put("voucher_price", t.vouchertemplate_price);
                v.put("voucher_limit", t.vouchertemplate_limit);
                vouchers.add(v);
            }
            r.put("voucher_list", vouchers);
            r.put("is_favorate", m != null && favorite(req.state, m, "goods", g.goods_id) != null);
            r.put("mobile_body", g.goods_body.isEmpty() ? "<p>" + g.goods_name + "</p>" : g.goods_body);
            r.put("share_url", "http://shop.example/h5/#/home/goodsdetail?goods_id=" + g.goods_id);
            return r;
        });

        // Member path. Field: goods_id. Collects the goods (once). Result: null.
        s.on("api/Memberfavorites/favorites_add", req -> {
            Member m = req.member();
            Goods g = goods(req);
            if (favorite(req.state, m, "goods", g.goods_id) == null) addFavorite(req.state, m, "goods", g.goods_id);
            req.message = "收藏成功";
            return null;
        });

        // Member path. Field: store_id. Follows the store (once). Result: null. (Unfollowing,
        // favorites_del, is in MemberHandlers, for goods too.)
        s.on("api/Memberfavoritesstore/favorites_add", req -> {
            Member m = req.member();
            Store store = store(req);
            if (favorite(req.state, m, "store", store.store_id) == null) addFavorite(req.state, m, "store", store.store_id);
            req.message = "关注成功";
            return null;
        });

        // Fields: store_id, key (optional). Result: {store_info: {store_id, store_name,
        // store_avatar, store_collect (fans: the store's own count plus the members following
        // it), is_favorate, share_url, business_licence_number_electronic, mb_sliders:
        // [{imgUrl}]}, rec_goods_list: the store's goods, best selling first}.
        s.on("api/Store/store_info", req -> {
            Store store = store(req);
            Member m = req.memberOrNull();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("store_id", String.valueOf(store.store_id));
            info.put("store_name", store.store_name);
            info.put("store_avatar", store.store_avatar);
            int fans = store.store_collect;
            for (Favorite f : req.state.favorites) if ("store".equals(f.fav_type) && f.fav_id == store.store_id) fans++;
            info.put("store_collect", String.valueOf(fans));
            info.put("is_favorate", m != null && favorite(req.state, m, "store", store.store_id) != null);
            info.put("share_url", "http://shop.example/h5/#/home/store?store_id=" + store.store_id);
            info.put("business_licence_number_electronic", store.business_licence_number_electronic);
            List<Map<String, Object>> sliders = new ArrayList<>();
            for (String url : store.store_slide) {
                Map<String, Object> slider = new LinkedHashMap<>();
                slider.put("imgUrl", url);
                sliders.add(slider);
            }
            info.put("mb_sliders", sliders);
            List<Goods> list = filter(req.state, g -> g.store_id == store.store_id);
            list.sort(Comparator.comparingInt((Goods g) -> g.goods_salenum).reversed());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("store_info", info);
            r.put("rec_goods_list", rows(list));
            return r;
        });

        // Fields: store_id, show_day. Result: {rec_goods_list: the store's goods added in the last
        // show_day days, newest first}.
        s.on("api/store/store_new_goods", req -> {
            Store store = store(req);
            long since = System.currentTimeMillis() / 1000 - req.intParam("show_day", 30) * 86400L;
            List<Goods> list = filter(req.state, g -> g.store_id == store.store_id && g.goods_addtime >= since);
            list.sort(Comparator.comparingLong((Goods g) -> g.goods_addtime).reversed());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("rec_goods_list", rows(list));
            return r;
        });

        // Fields: store_id, keyword (in the name), sort_key (1 new, 2 price, 3 sales,
        // 4 popularity, 5 recommended; empty = as listed), sort_order ("1" ascending, else
        // descending), page, storegc_id (store classes are not kept: ignored). Result:
        // {goods_list: [row]}, 10 a page.
        s.on("api/Store/store_goods", req -> {
            Store store = store(req);
            String keyword = req.param("keyword").toLowerCase(Locale.ROOT);
            List<Goods> list = filter(req.state, g -> g.store_id == store.store_id
                    && g.goods_name.toLowerCase(Locale.ROOT).contains(keyword));
            String key = req.param("sort_key");
            Comparator<Goods> order = "1".equals(key) ? Comparator.comparingLong((Goods g) -> g.goods_addtime)
                    : "2".equals(key) ? Comparator.comparingDouble((Goods g) -> Double.parseDouble(g.goods_price))
                    : "3".equals(key) ? Comparator.comparingInt((Goods g) -> g.goods_salenum)
                    : "4".equals(key) ? Comparator.comparingInt((Goods g) -> g.goods_click)
                    : "5".equals(key) ? Comparator.comparingInt((Goods g) -> g.goods_commend) : null;
            if (order != null) list.sort("1".equals(req.param("sort_order")) ? order : order.reversed());
            return goodsList(list, req.intParam("page", 1));
        });

        // Member path. Field: tid (a vouchertemplate_id). Gives the member one voucher of it:
        // refused when it is unknown, over, all given out, or already held. Result: null.
        s.on("api/Membervoucher/voucher_point", req -> {
            Member m = req.member();
            VoucherTemplate t = null;
            for (VoucherTemplate o : req.state.voucher_templates) {
                if (o.vouchertemplate_id == req.intParam("tid", 0)) t = o;
            }
            if (t == null) throw new ApiException("代金券不存在");
            if (t.vouchertemplate_end_date < System.currentTimeMillis() / 1000) throw new ApiException("代金券已过期");
            if (t.vouchertemplate_giveout >= t.vouchertemplate_total) throw new ApiException("代金券已领完");
            int max = 0;
            for (Voucher v : req.state.vouchers) {
                if (v.voucher_t_id == t.vouchertemplate_id && v.voucher_owner_id == m.member_id) {
                    throw new ApiException("您已领取过该代金券");
                }
                max = Math.max(max, v.voucher_id);
            }
            Voucher v = new Voucher();
            v.voucher_id = max + 1;
            v.voucher_t_id = t.vouchertemplate_id;
            v.voucher_owner_id = m.member_id;
            v.voucher_store_id = t.vouchertemplate_store_id;
            v.voucher_title = t.vouchertemplate_title;
            v.voucher_price = t.vouchertemplate_price;
            v.voucher_limit = t.vouchertemplate_limit;
            v.voucher_end_date = t.vouchertemplate_end_date;
            req.state.vouchers.add(v);
            t.vouchertemplate_giveout++;
            req.message = "领取成功";
            return null;
        });

        // Fields: goods_id, page, per_page. Result: {consult_list: [{consult_id, consulttype_id,
        // consult_content, consult_reply, consult_addtime, member_name}]}, newest first.
        s.on("api/goods/consulting_list", req -> {
            Goods g = goods(req);
            List<Consult> list = new ArrayList<>();
            for (Consult c : req.state.consults) if (c.goods_id == g.goods_id) list.add(c);
            list.sort(Comparator.comparingLong((Consult c) -> c.consult_addtime).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Consult c : ShopServer.page(list, req.intParam("page", 1), req.intParam("per_page", PER_PAGE))) {
                Member asker = req.state.memberById(c.member_id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("consult_id", c.consult_id);
                row.put("consulttype_id", c.consulttype_id);
                row.put("consult_content", c.consult_content);
                row.put("consult_reply", c.consult_reply);
                row.put("consult_addtime", c.consult_addtime);
                row.put("member_name", asker == null ? "" : asker.member_name);
                rows.add(row);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("consult_list", rows);
            return r;
        });

        // Member path. Fields: goods_id, goods_content, consult_type_id (1 to 4). Adds the
        // question. Result: null.
        s.on("api/goods/save_consult", req -> {
            Member m = req.member();
            Goods g = goods(req);
            String content = req.require("goods_content");
            int type = req.intParam("consult_type_id", 0);
            if (type < 1 || type > 4) throw new ApiException("请选择咨询类型");
            Consult c = new Consult();
            c.consult_id = ShopState.nextId(req.state.consults, old -> old.consult_id);
            c.goods_id = g.goods_id;
            c.member_id = m.member_id;
            c.consulttype_id = type;
            c.consult_content = content;
            c.consult_addtime = System.currentTimeMillis() / 1000;
            req.state.consults.add(c);
            req.message = "咨询发布成功";
            return null;
        });

        // Fields: goods_id, type (0 = all; the only kind asked for), page. Result:
        // {goods_eval_list: [{geval_frommembername, geval_content, geval_addtime, member_avatar,
        // geval_image: picture URLs, or "" for none}]}, newest first, 10 a page.
        s.on("api/goods/goods_evaluate", req -> {
            Goods g = goods(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Evaluation e : ShopServer.page(evaluations(req.state, g.goods_id), req.intParam("page", 1), PER_PAGE)) {
                Member from = req.state.memberById(e.geval_frommemberid);
                List<String> images = new ArrayList<>();
                for (String name : e.geval_image.split(",")) {
                    if (!name.trim().isEmpty()) images.add(name.startsWith("http") ? name : s.uploadUrl(name.trim()));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("geval_frommembername", from == null ? "" : from.member_name);
                row.put("geval_content", e.geval_content);
                row.put("geval_addtime", e.geval_addtime);
                row.put("member_avatar", from == null ? "" : from.member_avatar);
                row.put("geval_image", images.isEmpty() ? "" : images);
                rows.add(row);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("goods_eval_list", rows);
            return r;
        });

        // Member path. Fields: goods_id, quantity. Adds to the member's line of that goods, or
        // starts one; refused beyond the stock. Result: null.
        s.on("api/Membercart/cart_add", req -> {
            Member m = req.member();
            Goods g = goods(req);
            int quantity = req.intParam("quantity", 0);
            if (quantity < 1) throw new ApiException("购买数量错误");
            CartLine line = null;
            int max = 0;
            for (CartLine c : req.state.carts) {
                if (c.buyer_id == m.member_id && c.goods_id == g.goods_id) line = c;
                max = Math.max(max, c.cart_id);
            }
            if ((line == null ? 0 : line.goods_num) + quantity > g.goods_storage) throw new ApiException("库存不足");
            if (line == null) {
                line = new CartLine();
                line.cart_id = max + 1;
                line.buyer_id = m.member_id;
                line.goods_id = g.goods_id;
                req.state.carts.add(line);
            }
            line.goods_num += quantity;
            req.message = "加入购物车成功";
            return null;
        });
    }

    static Goods goods(ShopServer.Request req) {
        Goods g = req.state.goodsById(req.intParam("goods_id", 0));
        if (g == null) throw new ApiException("商品不存在");
        return g;
    }

    static Store store(ShopServer.Request req) {
        Store store = req.state.storeById(req.intParam("store_id", 0));
        if (store == null) throw new ApiException("店铺不存在");
        return store;
    }

    static List<Goods> filter(ShopState state, Predicate<Goods> keep) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : state.goods) if (keep.test(g)) list.add(g);
        return list;
    }

    /** Whether class gcId is ancestorId or lies under it. */
    static boolean isUnder(ShopState state, int gcId, int ancestorId) {
        for (GoodsClass c = classById(state, gcId); c != null; c = classById(state, c.gc_parent_id)) {
            if (c.gc_id == ancestorId) return true;
        }
        return false;
    }

    /** Whether class gcId or a class above it has the type. */
    static boolean hasType(ShopState state, int gcId, String type) {
        for (GoodsClass c = classById(state, gcId); c != null; c = classById(state, c.gc_parent_id)) {
            if (type.equals(c.type)) return true;
        }
        return false;
    }

    static GoodsClass classById(ShopState state, int gcId) {
        for (GoodsClass c : state.goods_classes) if (c.gc_id == gcId) return c;
        return null;
    }

    static Map<String, Object> goodsList(List<Goods> list, int page) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("goods_list", rows(ShopServer.page(list, page, PER_PAGE)));
        return r;
    }

    /** Goods as the lists show them: {goods_id, goods_name, goods_price, goods_image, goods_salenum}. */
    static List<Map<String, Object>> rows(List<Goods> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : list) {
            Map<String, Object> m = HomeHandlers.goods(g);
            m.put("goods_image", g.goods_image);
            m.put("goods_salenum", String.valueOf(g.goods_salenum));
            rows.add(m);
        }
        return rows;
    }

    static Map<String, Object> credit(String text, String credit) {
        double value = Double.parseDouble(credit);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("text", text);
        m.put("credit", credit);
        m.put("percent_text", value >= 4.8 ? "高" : value >= 4.0 ? "平" : "低");
        return m;
    }

    /** The goods' evaluations, newest first. */
    static List<Evaluation> evaluations(ShopState state, int goodsId) {
        List<Evaluation> list = new ArrayList<>();
        for (Evaluation e : state.evaluations) if (e.geval_goodsid == goodsId) list.add(e);
        list.sort(Comparator.comparingLong((Evaluation e) -> e.geval_addtime).reversed());
        return list;
    }

    static Favorite favorite(ShopState state, Member m, String type, int id) {
        for (Favorite f : state.favorites) {
            if (f.member_id == m.member_id && f.fav_type.equals(type) && f.fav_id == id) return f;
        }
        return null;
    }

    static void addFavorite(ShopState state, Member m, String type, int id) {
        Favorite f = new Favorite();
        f.member_id = m.member_id;
        f.fav_type = type;
        f.fav_id = id;
        f.fav_time = System.currentTimeMillis() / 1000;
        state.favorites.add(f);
    }
}
