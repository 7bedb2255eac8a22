/*
 * Home-screen paths of the stub shop server (stand-in for the shop's server, which cannot be had):
 * what the splash and the main screen's home, classify and message tabs ask for when the app starts.
 */
package shopserver;

import shopserver.ShopServer.ApiException;
import shopserver.ShopState.Adv;
import shopserver.ShopState.AppStart;
import shopserver.ShopState.AppVersion;
import shopserver.ShopState.Chat;
import shopserver.ShopState.Goods;
import shopserver.ShopState.GoodsClass;
import shopserver.ShopState.Member;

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
        // member's chat partners keyed "u_<id>", as {u_id, u_name, avatar, t_msg, newtime}}.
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
                list.put("u_" + c.u_id, u);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
    }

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
