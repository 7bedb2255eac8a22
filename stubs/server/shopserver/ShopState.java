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
import java.util.function.ToIntFunction;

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
        /** Profile and pay password ("" = none set). */
        public String member_qq = "";
        public String member_ww = "";
        public String member_paypwd = "";
        /** Real-name authentication: 0 none, 1 under review, 2 refused (member_auth_refuse), 3 passed. */
        public int member_auth_state;
        /** 0 中国内地, 1 中国港澳台, 2 国外 (also member_idcard_type). */
        public int member_auth_idcard_type;
        public String member_auth_name = "";
        public String member_auth_idcard = "";
        /** The uploaded file names of the ID photos: front, back, held in hand. */
        public String member_auth_idcard_image1 = "";
        public String member_auth_idcard_image2 = "";
        public String member_auth_idcard_image3 = "";
        public String member_auth_refuse = "";
        /** Upgrade by remittance, states as member_auth_state; member_pay_rank_cert the proof file names. */
        public int member_rank_state;
        public int member_idcard_type;
        public String member_truename = "";
        public String member_idcard = "";
        public List<String> member_pay_rank_cert = new ArrayList<>();
        public String member_rank_refuse = "";
        /** Set by a checked auth code, used up by the change it allows (not stored). */
        public transient boolean auth_checked;
        /** The new phone a bind code was sent to (not stored). */
        public transient String bind_mobile = "";
    }

    public static class Store {
        public int store_id;
        public String store_name;
        public String store_avatar = "";
        public String store_banner = "";
        public int store_collect;
        /** The store class (StoreClass.sc_id) and the store's credit, by which store lists sort. */
        public int sc_id;
        public int store_credit;
        /** Picture of the business licence; empty when not shown. */
        public String business_licence_number_electronic = "";
        /** Picture URLs of the store's slider. */
        public List<String> store_slide = new ArrayList<>();
        /** Ratings out of 5: description, service, delivery. */
        public String store_desccredit = "5.0";
        public String store_servicecredit = "5.0";
        public String store_deliverycredit = "5.0";
    }

    public static class GoodsClass {
        public int gc_id;
        public String gc_name;
        public int gc_parent_id;
        public String image = "";
        /** The home screen's tile of this class and its children ("food", "electric", ...); empty for none. */
        public String type = "";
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
        public int brand_id;
        /** Seconds; 0 = long ago. */
        public long goods_addtime;
        public String goods_jingle = "";
        public String goods_freight = "0.00";
        /** The HTML detail. */
        public String goods_body = "";
        /** Goods of one common id are the spec choices of one product; 0 = none. */
        public int goods_commonid;
        /** Spec name -> this goods' value, e.g. {"内存": "64G"}. */
        public Map<String, String> goods_spec = new LinkedHashMap<>();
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
        /** For adv_type "url": app_ids "1" opens the featured stores, app_is_login "1" needs login. */
        public String app_ids = "0";
        public String app_is_login = "0";
        /** For adv_position "classify": the goods class whose lists (and its children's) show it. */
        public int gc_id;
    }

    /** A brand; gc_id groups the brands of one class, named brand_class; brand_recommend 1 = recommended. */
    public static class Brand {
        public int brand_id;
        public String brand_name;
        public String brand_pic = "";
        public String brand_initial = "";
        public int gc_id;
        public String brand_class = "";
        public int brand_recommend;
        public int store_id;
        public int brand_apply = 1;
        public int brand_sort;
        public int brand_showtype;
    }

    /** A store class (the store categories screen). */
    public static class StoreClass {
        public int sc_id;
        public String sc_name;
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
        /** Messages from this partner not read yet. */
        public int unread_num;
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
        /** "online" until paid; then how: "predeposit" (balance), "rcb" (card), ... payment_time seconds. */
        public String payment_code = "online";
        public long payment_time;
        /** The buyer's message to the store (pay_message at checkout). */
        public String order_message = "";
        /** Shipping: the courier (Express.express_id) and waybill number; an empty code = not shipped. */
        public int shipping_express_id;
        public String shipping_code = "";
        public long shipping_time;
        public long finnshed_time;
        /** The last time the buyer asked the store to ship (appeal_save); 0 = never. */
        public long remind_time;
    }

    /** A member's delivery address; address_is_default "1" marks the one checkout uses first. */
    public static class Address {
        public int address_id;
        public int member_id;
        public String address_realname;
        public String address_mob_phone;
        public int city_id;
        public int area_id;
        /** The region names, e.g. "北京 北京市 朝阳区". */
        public String area_info;
        public String address_detail;
        public String address_is_default = "0";
    }

    /** A region: area_deep 1 province (parent 0), 2 city, 3 district. */
    public static class Area {
        public int area_id;
        public String area_name;
        public int area_parent_id;
        public int area_deep;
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

    /** One evaluation of one order line by its buyer; geval_image holds uploaded file names, comma-separated. */
    public static class Evaluation {
        public int geval_id;
        public int geval_orderid;
        public int geval_ordergoodsid;
        public int geval_goodsid;
        public int geval_frommemberid;
        public int geval_scores;
        public String geval_content = "";
        public String geval_image = "";
        public long geval_addtime;
        public int store_desccredit;
        public int store_servicecredit;
        public int store_deliverycredit;
    }

    /**
     * A refund of one order line (order_goods_id = rec_id; 0 = the whole order); return_goods 1
     * when the goods are sent back too (a return), 0 for a refund only. refund_type as asked (2 =
     * back the way it was paid). seller_state: 1 to review, 2 agreed, 3 refused; goods_state
     * (returns): 1 to send back, 2 sent back.
     */
    public static class Refund {
        public int refund_id;
        public String refund_sn;
        public int order_id;
        public int order_goods_id;
        public int buyer_id;
        public int return_goods;
        public int refund_type;
        public String refund_amount;
        public int goods_num;
        public int reason_id;
        public String reason_info = "";
        public String buyer_message = "";
        public String seller_message = "";
        /** Uploaded file names, comma-separated. */
        public String pic_info = "";
        public int seller_state = 1;
        public int goods_state = 1;
        public int express_id;
        public String invoice_no = "";
        public long add_time;
    }

    public static class RefundReason {
        public int reason_id;
        public String reason_info;
    }

    public static class Express {
        public int express_id;
        public String express_name;
        public String express_code = "";
        public String express_letter = "";
    }

    public static class ComplainSubject {
        public int complainsubject_id;
        public String complainsubject_content;
    }

    /**
     * A complaint of a member (accuser_id) about one order line. complain_state: 10 new, 20 sent
     * to the store, 30 talking, 40 with the platform, 99 closed.
     */
    public static class Complaint {
        public int complain_id;
        public int order_id;
        public int order_goods_id;
        public int accuser_id;
        public int complain_subject_id;
        public String complain_subject_content;
        public String complain_content = "";
        /** Uploaded file names, comma-separated. */
        public String complain_pic = "";
        public long complain_datetime;
        public int complain_state = 10;
        public String appeal_message = "";
        public String final_handle_message = "";
        public List<ComplainTalk> talks = new ArrayList<>();
    }

    /** talk_member_type: accuser, accused (the store) or admin. */
    public static class ComplainTalk {
        public String talk_member_type;
        public String talk_content;
        public long talk_datetime;
    }

    /** A goods report of a member. inform_state: 1 not handled, 2 handled. */
    public static class Inform {
        public int inform_id;
        public int inform_member_id;
        public int inform_goods_id;
        public String informsubject_type_name;
        public String informsubject_content;
        public String inform_content = "";
        public long inform_datetime;
        public int inform_state = 1;
        public String inform_handle_message = "";
    }

    /** A member's favourite: fav_type "goods" or "store", fav_id the goods_id or store_id. */
    public static class Favorite {
        public int member_id;
        public int fav_id;
        public String fav_type;
        public long fav_time;
    }

    /** One goods search (member_id 0 = a guest); the hot search keys count them all. */
    public static class SearchLog {
        public int member_id;
        public String keyword;
        public long time;
    }

    /** A question about a goods: consulttype_id 1 商品咨询, 2 支付问题, 3 发票及保修, 4 促销及赠品. */
    public static class Consult {
        public int consult_id;
        public int goods_id;
        public int member_id;
        public int consulttype_id;
        public String consult_content;
        public String consult_reply = "";
        public long consult_addtime;
    }

    /** A store's voucher offer, claimed by members once each while some are left. */
    public static class VoucherTemplate {
        public int vouchertemplate_id;
        public int vouchertemplate_store_id;
        public String vouchertemplate_title = "";
        public String vouchertemplate_price;
        /** The order amount it needs. */
        public String vouchertemplate_limit;
        /** Seconds. */
        public long vouchertemplate_end_date;
        public int vouchertemplate_total;
        public int vouchertemplate_giveout;
    }

    /** A voucher a member holds: voucher_state 1 unused, 2 used, 3 expired. */
    public static class Voucher {
        public int voucher_id;
        public int voucher_t_id;
        public int voucher_owner_id;
        public int voucher_store_id;
        public String voucher_title = "";
        public String voucher_price;
        public String voucher_limit;
        public long voucher_end_date;
        public int voucher_state = 1;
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
    public List<Address> addresses = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<StoreClass> store_classes = new ArrayList<>();
    /** The background picture of the members' invitation posters. */
    public String poster_back_url = "";
    public List<Favorite> favorites = new ArrayList<>();
    public List<SearchLog> search_logs = new ArrayList<>();
    public List<Consult> consults = new ArrayList<>();
    public List<VoucherTemplate> voucher_templates = new ArrayList<>();
    public List<Voucher> vouchers = new ArrayList<>();
    public List<Evaluation> evaluations = new ArrayList<>();
    public List<Refund> refunds = new ArrayList<>();
    public List<RefundReason> refund_reasons = new ArrayList<>();
    public List<Express> expresses = new ArrayList<>();
    public List<ComplainSubject> complain_subjects = new ArrayList<>();
    public List<Complaint> complaints = new ArrayList<>();
    public List<Inform> informs = new ArrayList<>();
    /** Uploaded files by the file_name the upload answered. */
    public Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** An agreement document of api/Document/agreement by doc_type ("agreement", "privacy"). */
    public static class Document {
        public String doc_type;
        public String doc_title;
        public String doc_content;
    }

    /** A member's invoice: invoice_state 1 ordinary (title, code), 2 VAT (company, company code). */
    public static class Invoice {
        public int invoice_id;
        public int member_id;
        public int invoice_state;
        public String invoice_title = "";
        public String invoice_code = "";
        public String invoice_company = "";
        public String invoice_company_code = "";
    }

    /** One change of a member's points. */
    public static class PointsLog {
        public int pl_id;
        public int pl_memberid;
        public int pl_points;
        public String pl_desc = "";
        public long pl_addtime;
    }

    /** One change of a member's balance (available_predeposit), signed amount. */
    public static class PdLog {
        public int lg_id;
        public int lg_member_id;
        public String lg_av_amount;
        public String lg_desc = "";
        public long lg_addtime;
    }

    /** A top-up of the balance: pdr_payment_state 0 unpaid, 1 paid. */
    public static class PdRecharge {
        public int pdr_id;
        public String pdr_sn;
        public int pdr_member_id;
        public String pdr_amount;
        public int pdr_payment_state;
        public long pdr_add_time;
    }

    /** A top-up card: state 0 unused, 1 used by member_id. */
    public static class RechargeCard {
        public String card_sn;
        public String denomination;
        public int state;
        public int member_id;
    }

    /** One card top-up of a member. */
    public static class RcbLog {
        public int member_id;
        public String available_amount;
        public String description = "";
        public long add_time;
    }

    /** A withdrawal request: pdc_payment_state 0 waiting, 1 paid out. */
    public static class PdCash {
        public int pdc_id;
        public String pdc_sn;
        public int pdc_member_id;
        public String pdc_amount;
        public String pdc_bank_name;
        public String pdc_bank_no;
        public String pdc_bank_user;
        public String pdc_mobile;
        public int pdc_payment_state;
        public long pdc_add_time;
    }

    public List<Document> documents = new ArrayList<>();
    public List<Invoice> invoices = new ArrayList<>();
    public List<PointsLog> points_log = new ArrayList<>();
    public List<PdLog> pd_log = new ArrayList<>();
    public List<PdRecharge> pd_recharges = new ArrayList<>();
    public List<RechargeCard> recharge_cards = new ArrayList<>();
    public List<RcbLog> rcb_log = new ArrayList<>();
    public List<PdCash> pd_cash = new ArrayList<>();
    /** phone -> the last SMS code sent to it (registration, password reset, auth and binding codes). */
    public Map<String, String> sms_codes = new LinkedHashMap<>();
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
        m.member_id = nextId(members, o -> o.member_id);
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

    /** One more than the largest id in the list (1 for an empty list). */
    public static <T> int nextId(List<T> list, ToIntFunction<T> id) {
        int max = 0;
        for (T t : list) max = Math.max(max, id.applyAsInt(t));
        return max + 1;
    }

    static String randomString(String alphabet, int len) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }
}
