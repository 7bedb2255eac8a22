/*
 * Home-screen paths of the stub shop server (stand-in for the shop's server, which cannot be had):
 * what the splash and the main screen's home, classify and message tabs ask for when the app starts,
 * and the browsing screens the home tab opens (brands, featured stores, help, poster, store classes).
 */
package shopserver;

import shopserver.ShopServer.ApiException;
import shopserver.ShopState.Adv;
import shopserver.ShopState.AppStart;
import shopserver.ShopState.AppVersion;
import shopserver.ShopState.Article;
import shopserver.ShopState.Brand;
import shopserver.ShopState.Chat;
import shopserver.ShopState.Goods;
import shopserver.ShopState.GoodsClass;
import shopserver.ShopState.Member;
import shopserver.ShopState.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register(ShopServer s) {

        // Field: app_id (optional). The record with that app_id, else the first record.
        // Result: {app_id, video_picture_type (1 picture, 2 video), start_picone, start_videoone}.
        s.on("api/appstart/index", req -> {
            if (req.state.app_starts.isEmpty()) throw new ApiException("暂无启动页");
            int appId = req.intParam("app_id", -1);
            for (AppStart a : req.state.app_starts) {
                if (a.app_id == appId) return a;
            }
            return req.state.app_starts.get(0);
        });

        // Field: app_id. Result: that app's current {version_code, version_name, url, content,
        // isforce (0 = forced)}.
        s.on("api/Appversion/index", req -> {
            int appId = req.intParam("app_id", -1);
            for (AppVersion v : req.state.app_versions) {
                if (v.app_id == appId) return v;
            }
            throw new ApiException("暂无版本信息");
        });

        // No parameters. Result: {banners, floor_ads, selected_ads (the advs of the positions
        // home_banner, home_floor, home_selected), goods_class_nav: 首页 then the top goods classes
        // as {short_name, gc_id}}.
        s.on("api/Index/getIndexAdList", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("banners", advs(req.state, "home_banner"));
            r.put("floor_ads", advs(req.state, "home_floor"));
            r.put("selected_ads", advs(req.state, "home_selected"));
            List<Map<String, Object>> nav = new ArrayList<>();
            nav.add(nav("首页", 0));
            for (GoodsClass c : req.state.goods_classes) {
                if (c.gc_parent_id == 0) nav.add(nav(c.gc_name, c.gc_id));
            }
            r.put("goods_class_nav", nav);
            return r;
        });

        // No parameters. Result: {hot_products: every goods, best selling first, as {goods_id,
        // goods_name, goods_img_480, goods_price, goods_click}}.
        s.on("api/Index/getProductList", req -> {
            List<Goods> sorted = new ArrayList<>(req.state.goods);
            sorted.sort(Comparator.comparingInt((Goods g) -> g.goods_salenum).reversed());
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Goods g : sorted) {
                Map<String, Object> m = goods(g);
                m.put("goods_img_480", g.goods_image);
                m.put("goods_click", String.valueOf(g.goods_click));
                hot.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("hot_products", hot);
            return r;
        });

        // No parameters. Result: {recommend_products: the goods with goods_commend 1, as
        // {goods_id, goods_name, goods_image, goods_price}}.
        s.on("api/index/getJingpinList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Goods g : req.state.goods) {
                if (g.goods_commend != 1) continue;
                Map<String, Object> m = goods(g);
                m.put("goods_image", g.goods_image);
                list.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("recommend_products", list);
            return r;
        });

        // No parameters. Result: {class_list: the top goods classes as {gc_id, gc_name, image,
        // child: their child classes, the same way}}.
        s.on("api/Goodsclass/index", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("class_list", classes(req.state, 0));
            return r;
        });

        // Member path. Field: recent (every chat here counts as recent). Result: {list: the
        // member's chat partners keyed "u_<id>", as {u_id, u_name, avatar, t_msg, newtime,
        // unread_num}}.
        s.on("api/Memberchat/get_user_list", req -> {
            Member m = req.member();
            Map<String, Object> list = new LinkedHashMap<>();
            for (Chat c : req.state.chats) {
                if (c.member_id != m.member_id) continue;
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("u_id", String.valueOf(c.u_id));
                u.put("u_name", c.u_name);
                u.put("avatar", c.avatar);
                u.put("t_msg", c.t_msg);
                u.put("newtime", c.newtime);
                u.put("unread_num", c.unread_num);
                list.put("u_" + c.u_id, u);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });

        // No fields. Result: {brand_r: the recommended brands, brand_class: {gc_id: {brand_class}},
        // brand_c: {gc_id: the brands of that class}}, each brand as its record.
        s.on("api/Brand/get_list", req -> {
            List<Brand> recommended = new ArrayList<>();
            Map<String, Object> classes = new LinkedHashMap<>();
            Map<String, List<Brand>> byClass = new LinkedHashMap<>();
            for (Brand b : req.state.brands) {
                if (b.brand_recommend == 1) recommended.add(b);
                String key = String.valueOf(b.gc_id);
                if (!byClass.containsKey(key)) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("brand_class", b.brand_class);
                    classes.put(key, c);
                    byClass.put(key, new ArrayList<>());
                }
                byClass.get(key).add(b);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("brand_r", recommended);
            r.put("brand_class", classes);
            r.put("brand_c", byClass);
            return r;
        });

        // No fields. Result: the stores keyed by store_id, each as {store_id, store_name,
        // store_logo, counts (its number of goods), goods: [{goods_id, goods_image_url,
        // goods_price}]}.
        s.on("api/Store/storeInfo", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            for (Store st : req.state.stores) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Goods g : req.state.goods) {
                    if (g.store_id != st.store_id) continue;
                    Map<String, Object> m = goods(g);
                    m.put("goods_image_url", g.goods_image);
                    goods.add(m);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("store_id", String.valueOf(st.store_id));
                m.put("store_name", st.store_name);
                m.put("store_logo", st.store_avatar);
                m.put("counts", String.valueOf(goods.size()));
                m.put("goods", goods);
                r.put(String.valueOf(st.store_id), m);
            }
            return r;
        });

        // No fields. Result: {article_class: [{ac_id, ac_name}]}.
        s.on("api/Articleclass/index", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("article_class", req.state.article_classes);
            return r;
        });

        // Fields: ac_id, page (from 1, ARTICLE_PAGE a page). Result: {article_list: the articles
        // of that class on that page}.
        s.on("api/Article/article_list", req -> {
            req.require("ac_id");
            int acId = req.intParam("ac_id", -1);
            int page = Math.max(1, req.intParam("page", 1));
            List<Article> list = new ArrayList<>();
            for (Article a : req.state.articles) {
                if (a.ac_id == acId) list.add(a);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("article_list", ShopServer.page(list, page, ARTICLE_PAGE));
            return r;
        });

        // One article (api/Article/article_show) is answered by AccountHandlers.

        // Field: member_id. Result: that member's poster {poster_back_url, member_name,
        // member_nickname, inviter_code}.
        s.on("api/Inviterpro/poster", req -> {
            Member m = req.state.memberById(req.intParam("member_id", -1));
            if (m == null) throw new ApiException("会员不存在");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("poster_back_url", req.state.poster_back_url);
            r.put("member_name", m.member_name);
            r.put("member_nickname", m.member_nickname);
            r.put("inviter_code", m.inviter_code);
            return r;
        });

        // No fields. Result: {store_class: [{sc_id, sc_name}]}.
        s.on("api/store/get_store_class", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("store_class", req.state.store_classes);
            return r;
        });

        // Fields: cate_id (a store class), page (from 1, STORE_PAGE a page), sort_key ("" by id,
        // store_sales, store_credit), order ("desc", else ascending). Result: {store_list: [{store_id,
        // store_name, store_avatar, store_collect, store_sales (the sold goods of its goods)}]}.
        s.on("api/Store/store_list", req -> {
            req.require("cate_id");
            int cateId = req.intParam("cate_id", -1);
            String sortKey = req.param("sort_key");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store st : req.state.stores) {
                if (st.sc_id != cateId) continue;
                int sales = 0;
                for (Goods g : req.state.goods) {
                    if (g.store_id == st.store_id) sales += g.goods_salenum;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("store_id", String.valueOf(st.store_id));
                m.put("store_name", st.store_name);
                m.put("store_avatar", st.store_avatar);
                m.put("store_collect", String.valueOf(st.store_collect));
                m.put("store_sales", String.valueOf(sales));
                m.put("store_credit", String.valueOf(st.store_credit));
                list.add(m);
            }
            if (sortKey.equals("store_sales") || sortKey.equals("store_credit")) {
                Comparator<Map<String, Object>> by = Comparator.comparingInt(m -> Integer.parseInt((String) m.get(sortKey)));
                list.sort("desc".equals(req.param("order")) ? by.reversed() : by);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("store_list", ShopServer.page(list, Math.max(1, req.intParam("page", 1)), STORE_PAGE));
            return r;
        });
    }

    static final int ARTICLE_PAGE = 10;
    static final int STORE_PAGE = 10;

    static List<Adv> advs(ShopState state, String position) {
        List<Adv> list = new ArrayList<>();
        for (Adv a : state.advs) {
            if (position.equals(a.adv_position)) list.add(a);
        }
        return list;
    }

    static Map<String, Object> nav(String name, int gcId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("short_name", name);
        m.put("gc_id", String.valueOf(gcId));
        return m;
    }

    static Map<String, Object> goods(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", String.valueOf(g.goods_id));
        m.put("goods_name", g.goods_name);
        m.put("goods_price", g.goods_price);
        return m;
    }

    static List<Map<String, Object>> classes(ShopState state, int parentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (GoodsClass c : state.goods_classes) {
            if (c.gc_parent_id != parentId) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gc_id", String.valueOf(c.gc_id));
            m.put("gc_name", c.gc_name);
            m.put("image", c.image);
            m.put("child", classes(state, c.gc_id));
            list.add(m);
        }
        return list;
    }
}
