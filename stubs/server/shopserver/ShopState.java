/*
 * The stub shop server's state, in memory (part of the stand-in for the shop's server, which cannot
 * be had). Loaded fresh from the class-path resource /shopserver/seed.json for every server, so each
 * test starts from the same data. Field names follow the shop's JSON names, so a record can be
 * returned as it is.
 */
package shopserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopState {

    public static class Member {
        public int member_id;
        public String member_name;
        public String member_password;
        public String member_mobile = "";
        public String member_email = "";
        public String member_nickname = "";
        public String member_avatar = "";
        /** This member's own code, which others give as inviter_code when registering. */
        public String inviter_code = "";
        /** member_id of the member whose code was given at registration; 0 for none. */
        public int inviter_id;
        public String available_predeposit = "0.00";
        public int member_points;
        public long member_time;
    }

    public static class Store {
        public int store_id;
        public String store_name;
        public String store_avatar = "";
        public String store_banner = "";
        public int store_collect;
    }

    public static class GoodsClass {
        public int gc_id;
        public String gc_name;
        public int gc_parent_id;
        public String image = "";
    }

    public static class Goods {
        public int goods_id;
        public String goods_name;
        public int gc_id;
        public int store_id;
        public String goods_price;
        public String goods_marketprice;
        public String goods_image = "";
        public int goods_storage;
        public int goods_salenum;
        public int goods_click;
        /** 1 = recommended on the home screen. */
        public int goods_commend;
    }

    /** An advertisement slot entry: banners and other home-screen pictures. */
    public static class Adv {
        public int adv_id;
        /** Where it shows, e.g. "home_banner", "home_floor", "home_selected", "classify". */
        public String adv_position;
        public String adv_title;
        /** Image URL. */
        public String adv_code = "";
        /** What a tap opens, e.g. "goods", "store", "url"; adv_typedate is its id or address. */
        public String adv_type = "";
        public String adv_typedate = "";
    }

    /** The app-start media: 1 = picture (start_picone), 2 = video (start_videoone). */
    public static class AppStart {
        public int app_id;
        public int video_picture_type;
        public String start_picone = "";
        public String start_videoone = "";
    }

    public static class ArticleClass {
        public int ac_id;
        public String ac_name;
    }

    public static class Article {
        public int article_id;
        public int ac_id;
        public String article_title;
        public String article_content;
    }

    /** The current version of an app (app_id 2 is this Android client). */
    public static class AppVersion {
        public int app_id;
        public int version_code;
        public String version_name = "";
        public String url = "";
        public String content = "";
        /** 0 = the update is forced. */
        public int isforce = 1;
    }

    /** One chat partner of a member, with the last message (newtime as shown). */
    public static class Chat {
        public int member_id;
        public int u_id;
        public String u_name;
        public String avatar = "";
        public String t_msg = "";
        public String newtime = "";
    }

    /** One goods in a member's cart. */
    public static class CartLine {
        public int cart_id;
        /** member_id of the cart's owner. */
        public int buyer_id;
        public int goods_id;
        public int goods_num;
    }

    /**
     * One order of one store. order_state: 0 cancelled, 10 unpaid, 20 paid (to deliver),
     * 30 shipped (to receive), 40 received; evaluation_state 0 = not yet evaluated.
     */
    public static class Order {
        public int order_id;
        public String order_sn;
        public String pay_sn;
        public int buyer_id;
        public int store_id;
        public int order_state;
        public int evaluation_state;
        public String order_amount;
        public String shipping_fee = "0.00";
        public long add_time;
        public String reciver_name = "";
        public String reciver_phone = "";
        public String reciver_address = "";
        public List<OrderGoods> goods = new ArrayList<>();
    }

    /** One line of an order; rec_id is the order goods id that refunds and complaints name. */
    public static class OrderGoods {
        public int rec_id;
        public int goods_id;
        public String goods_name;
        public String goods_price;
        public int goods_num;
        public String goods_image = "";
    }

    public List<Member> members = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<GoodsClass> goods_classes = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Adv> advs = new ArrayList<>();
    public List<AppStart> app_starts = new ArrayList<>();
    public List<ArticleClass> article_classes = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<CartLine> carts = new ArrayList<>();
    public List<AppVersion> app_versions = new ArrayList<>();
    public List<Chat> chats = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** token (the `key` parameter) -> member_id. A member may hold several tokens. */
    public Map<String, Integer> tokens = new LinkedHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    public static ShopState fromSeed() {
        InputStream in = ShopState.class.getResourceAsStream("/shopserver/seed.json");
        if (in == null) throw new IllegalStateException("class-path resource /shopserver/seed.json not found");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return ShopServer.GSON.fromJson(r, ShopState.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- look-ups (null when absent) ----

    public Member memberByName(String name) {
        for (Member m : members) if (m.member_name.equals(name)) return m;
        return null;
    }

    public Member memberByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        for (Member m : members) if (mobile.equals(m.member_mobile)) return m;
        return null;
    }

    public Member memberById(int id) {
        for (Member m : members) if (m.member_id == id) return m;
        return null;
    }

    public Member memberByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : memberById(id);
    }

    public Member memberByInviterCode(String code) {
        for (Member m : members) if (m.inviter_code.equalsIgnoreCase(code)) return m;
        return null;
    }

    public Goods goodsById(int id) {
        for (Goods g : goods) if (g.goods_id == id) return g;
        return null;
    }

    public Order orderById(int id) {
        for (Order o : orders) if (o.order_id == id) return o;
        return null;
    }

    public Store storeById(int id) {
        for (Store s : stores) if (s.store_id == id) return s;
        return null;
    }

    // ---- changes ----

    /** Issues a new random token for the member and records it. */
    public String newToken(Member m) {
        String t = randomString("0123456789abcdef", 32);
        tokens.put(t, m.member_id);
        return t;
    }

    /** Adds a member with the next free id and a fresh inviter code. */
    public Member addMember(String name, String password, String email, String mobile) {
        Member m = new Member();
        int max = 0;
        for (Member o : members) max = Math.max(max, o.member_id);
        m.member_id = max + 1;
        m.member_name = name;
        m.member_password = password;
        m.member_email = email == null ? "" : email;
        m.member_mobile = mobile == null ? "" : mobile;
        m.member_nickname = name;
        do {
            m.inviter_code = randomString("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (memberByInviterCode(m.inviter_code) != null);
        m.member_time = System.currentTimeMillis() / 1000;
        members.add(m);
        return m;
    }

    static String randomString(String alphabet, int len) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }
}
