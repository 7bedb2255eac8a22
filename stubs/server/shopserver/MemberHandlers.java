/*
 * Member-centre paths of the stub shop server (stand-in for the shop's server, which cannot be
 * had): the Mine tab's member and counters, and the member's lists: favourites, invoices, points,
 * balance, top-ups and cards, withdrawals, vouchers, the upgrade by remittance, referrals and chat
 * partners.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import shopserver.ShopServer.ApiException;
import shopserver.ShopState.Favorite;
import shopserver.ShopState.Goods;
import shopserver.ShopState.Invoice;
import shopserver.ShopState.Member;
import shopserver.ShopState.Order;
import shopserver.ShopState.PdCash;
import shopserver.ShopState.PdLog;
import shopserver.ShopState.PdRecharge;
import shopserver.ShopState.PointsLog;
import shopserver.ShopState.RcbLog;
import shopserver.ShopState.RechargeCard;
import shopserver.ShopState.Store;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MemberHandlers {

    private MemberHandlers() {
    }

    static void register(ShopServer s) {

        // No fields (the key names the member). Result: {member_info: {...}}, the member's own
        // record without its passwords, plus the profile, real-name and upgrade fields the state
        // does not hold yet, at their "nothing set" values.
        s.on("api/Member/index", req -> {
            Member m = req.member();
            JsonObject info = ShopServer.GSON.toJsonTree(m).getAsJsonObject();
            JsonElement paypwd = info.remove("member_paypwd");
            info.remove("member_password");
            boolean paypwdSet = paypwd != null && paypwd.isJsonPrimitive() && !paypwd.getAsString().isEmpty();
            info.addProperty("is_setting_paypwd", paypwdSet ? "1" : "0");
            String[] texts = {"member_qq", "member_ww", "member_auth_name", "member_auth_idcard",
                    "member_auth_idcard_image1_url", "member_auth_idcard_image2_url", "member_auth_idcard_image3_url",
                    "member_auth_refuse", "member_truename", "member_idcard", "member_rank_refuse"};
            for (String t : texts) {
                if (!info.has(t)) info.addProperty(t, "");
            }
            String[] numbers = {"member_auth_state", "member_auth_idcard_type", "member_rank_state", "member_idcard_type"};
            for (String n : numbers) {
                if (!info.has(n)) info.addProperty(n, 0);
            }
            for (int i = 1; i <= 3; i++) {
                String name = info.get("member_auth_idcard_image" + i).getAsString();
                info.addProperty("member_auth_idcard_image" + i + "_url", name.isEmpty() ? "" : s.uploadUrl(name));
            }
            JsonArray certs = new JsonArray();
            for (String name : m.member_pay_rank_cert) certs.add(s.uploadUrl(name));
            info.add("member_pay_rank_cert_url", certs);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("member_info", info);
            return result;
        });

        // No fields. Result: {aggregate: {...}}: the member's balance and points, the numbers of
        // favourite goods (goods_num) and stores (favorites_num), unused vouchers, orders per
        // state (new = unpaid, pay = paid, send = shipped, noeval = received and not evaluated)
        // and refunds or returns still under review.
        s.on("api/Member/count_aggregate", req -> {
            Member m = req.member();
            int[] states = new int[5];
            for (Order o : req.state.orders) {
                if (o.buyer_id != m.member_id) continue;
                if (o.order_state == 10) states[0]++;
                if (o.order_state == 20) states[1]++;
                if (o.order_state == 30) states[2]++;
                if (o.order_state == 40 && o.evaluation_state == 0) states[3]++;
            }
            for (ShopState.Refund r : req.state.refunds) {
                if (r.buyer_id == m.member_id && r.seller_state == 1) states[4]++;
            }
            int vouchers = 0;
            for (ShopState.Voucher v : req.state.vouchers) {
                if (v.voucher_owner_id == m.member_id && v.voucher_state == 1) vouchers++;
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("goods_num", favorites(req.state, m, "goods").size());
            a.put("favorites_num", favorites(req.state, m, "store").size());
            a.put("voucher_num", vouchers);
            a.put("available_predeposit", m.available_predeposit);
            a.put("member_points", m.member_points);
            a.put("state_new_num", states[0]);
            a.put("state_pay_num", states[1]);
            a.put("state_send_num", states[2]);
            a.put("state_noeval_num", states[3]);
            a.put("refund_return_num", states[4]);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("aggregate", a);
            return result;
        });

        // Fields: page, per_page. Result: {favorites_list: [{fav_id (the goods_id), goods_id,
        // goods_name, goods_price, goods_image_url}]}, newest first.
        s.on("api/Memberfavorites/favorites_list", req -> {
            Member m = req.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Favorite f : req.page(favorites(req.state, m, "goods"))) {
                Goods g = req.state.goodsById(f.fav_id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fav_id", f.fav_id);
                row.put("goods_id", String.valueOf(f.fav_id));
                row.put("goods_name", g == null ? "" : g.goods_name);
                row.put("goods_price", g == null ? "" : g.goods_price);
                row.put("goods_image_url", g == null ? "" : g.goods_image);
                rows.add(row);
            }
            return listResult("favorites_list", rows);
        });

        // Field: fav_id (the goods_id).
        s.on("api/Memberfavorites/favorites_del", req -> {
            dropFavorite(req, "goods");
            return null;
        });

        // Fields: page, per_page. Result: {favorites_list: [{fav_id (the store_id), store_id,
        // store_name, store_avatar_url}]}, newest first.
        s.on("api/Memberfavoritesstore/favorites_list", req -> {
            Member m = req.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Favorite f : req.page(favorites(req.state, m, "store"))) {
                Store st = req.state.storeById(f.fav_id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fav_id", f.fav_id);
                row.put("store_id", String.valueOf(f.fav_id));
                row.put("store_name", st == null ? "" : st.store_name);
                row.put("store_avatar_url", st == null ? "" : st.store_avatar);
                rows.add(row);
            }
            return listResult("favorites_list", rows);
        });

        // Field: fav_id (the store_id).
        s.on("api/Memberfavoritesstore/favorites_del", req -> {
            dropFavorite(req, "store");
            return null;
        });

        // No fields. Result: {invoice_list: [the member's invoices]}.
        s.on("api/Memberinvoice/invoice_list", req -> {
            Member m = req.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Invoice i : req.state.invoices) {
                if (i.member_id != m.member_id) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("invoice_id", String.valueOf(i.invoice_id));
                row.put("invoice_state", i.invoice_state);
                row.put("invoice_title", i.invoice_title);
                row.put("invoice_code", i.invoice_code);
                row.put("invoice_company", i.invoice_company);
                row.put("invoice_company_code", i.invoice_company_code);
                rows.add(row);
            }
            return listResult("invoice_list", rows);
        });

        // Fields: invoice_state (1 ordinary: invoice_title, invoice_code; 2 VAT: invoice_company,
        // invoice_company_code).
        s.on("api/Memberinvoice/invoice_add", req -> {
            Member m = req.member();
            Invoice i = new Invoice();
            for (Invoice o : req.state.invoices) i.invoice_id = Math.max(i.invoice_id, o.invoice_id);
            i.invoice_id++;
            i.member_id = m.member_id;
            fillInvoice(i, req);
            req.state.invoices.add(i);
            req.message = "添加成功";
            return null;
        });

        // Fields: invoice_id and those of invoice_add.
        s.on("api/Memberinvoice/invoice_edit", req -> {
            fillInvoice(invoice(req), req);
            req.message = "修改成功";
            return null;
        });

        // Field: invoice_id.
        s.on("api/Memberinvoice/invoice_del", req -> {
            req.state.invoices.remove(invoice(req));
            req.message = "删除成功";
            return null;
        });

        // Fields: page, per_page. Result: {log_list: [{pl_points (signed), stagetext, addtimetext}]}.
        s.on("api/Memberpoints/pointslog", req -> {
            Member m = req.member();
            List<PointsLog> all = new ArrayList<>();
            for (PointsLog l : req.state.points_log) if (l.pl_memberid == m.member_id) all.add(0, l);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (PointsLog l : req.page(all)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pl_points", (l.pl_points > 0 ? "+" : "") + l.pl_points);
                row.put("stagetext", l.pl_desc);
                row.put("addtimetext", time(l.pl_addtime));
                rows.add(row);
            }
            return listResult("log_list", rows);
        });

        // Fields: page, per_page. Result: {list: [{lg_av_amount (signed), lg_desc, lg_addtime_text}]}.
        s.on("api/Memberfund/predepositlog", req -> {
            Member m = req.member();
            List<PdLog> all = new ArrayList<>();
            for (PdLog l : req.state.pd_log) if (l.lg_member_id == m.member_id) all.add(0, l);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (PdLog l : req.page(all)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("lg_av_amount", (l.lg_av_amount.startsWith("-") ? "" : "+") + l.lg_av_amount);
                row.put("lg_desc", l.lg_desc);
                row.put("lg_addtime_text", time(l.lg_addtime));
                rows.add(row);
            }
            return listResult("list", rows);
        });

        // Fields: page, per_page. Result: {list: [{pdr_sn, pdr_amount, pdr_payment_state (0
        // unpaid), pdr_payment_state_text, pdr_addtime_text}]}.
        s.on("api/Memberfund/pdrechargelist", req -> {
            Member m = req.member();
            List<PdRecharge> all = new ArrayList<>();
            for (PdRecharge r : req.state.pd_recharges) if (r.pdr_member_id == m.member_id) all.add(0, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (PdRecharge r : req.page(all)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pdr_sn", r.pdr_sn);
                row.put("pdr_amount", r.pdr_amount);
                row.put("pdr_payment_state", r.pdr_payment_state);
                row.put("pdr_payment_state_text", r.pdr_payment_state == 0 ? "去支付" : "已支付");
                row.put("pdr_addtime_text", time(r.pdr_add_time));
                rows.add(row);
            }
            return listResult("list", rows);
        });

        // Fields: page, per_page. Result: {log_list: [{available_amount, rcblog_description, add_time_text}]}.
        s.on("api/Memberfund/rcblog", req -> {
            Member m = req.member();
            List<RcbLog> all = new ArrayList<>();
            for (RcbLog l : req.state.rcb_log) if (l.member_id == m.member_id) all.add(0, l);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (RcbLog l : req.page(all)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("available_amount", "+" + l.available_amount);
                row.put("rcblog_description", l.description);
                row.put("add_time_text", time(l.add_time));
                rows.add(row);
            }
            return listResult("log_list", rows);
        });

        // Field: rc_sn. An unused card's value goes to the member's card balance.
        s.on("api/Memberfund/rechargecard_add", req -> {
            Member m = req.member();
            String sn = req.param("rc_sn");
            RechargeCard card = null;
            for (RechargeCard c : req.state.recharge_cards) if (c.card_sn.equals(sn)) card = c;
            if (card == null) throw new ApiException("充值卡不存在");
            if (card.state != 0) throw new ApiException("该充值卡已被使用");
            card.state = 1;
            card.member_id = m.member_id;
            addCardLog(req.state, m, card.denomination, "充值卡充值，卡号：" + sn);
            req.message = "充值成功";
            return null;
        });

        // Fields: per_page, page. Result: {list: [{pdc_sn, pdc_amount, pdc_bank_name, pdc_bank_no,
        // pdc_addtime_text, pdc_payment_state_text}]}.
        s.on("api/Memberfund/pdcashlist", req -> {
            Member m = req.member();
            List<PdCash> all = new ArrayList<>();
            for (PdCash c : req.state.pd_cash) if (c.pdc_member_id == m.member_id) all.add(0, c);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (PdCash c : req.page(all)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pdc_sn", c.pdc_sn);
                row.put("pdc_amount", c.pdc_amount);
                row.put("pdc_bank_name", c.pdc_bank_name);
                row.put("pdc_bank_no", c.pdc_bank_no);
                row.put("pdc_addtime_text", time(c.pdc_add_time));
                row.put("pdc_payment_state_text", c.pdc_payment_state == 0 ? "审核中" : "已支付");
                rows.add(row);
            }
            return listResult("list", rows);
        });

        // Fields: pdc_bank_name, pdc_bank_no, pdc_bank_user, password (the pay password),
        // mobilenum, pdc_amount. The amount leaves the balance at once.
        s.on("api/Recharge/pd_cash_add", req -> {
            Member m = req.member();
            if (!req.has("pdc_bank_name") || !req.has("pdc_bank_no") || !req.has("pdc_bank_user")) throw new ApiException("请填写完整的收款账户");
            if (m.member_paypwd.isEmpty()) throw new ApiException("请先设置支付密码");
            if (!m.member_paypwd.equals(req.param("password"))) throw new ApiException("支付密码错误");
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.param("pdc_amount")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new ApiException("提现金额错误");
            }
            if (amount.signum() <= 0) throw new ApiException("提现金额错误");
            if (amount.compareTo(new BigDecimal(m.available_predeposit)) > 0) throw new ApiException("余额不足");
            PdCash c = new PdCash();
            c.pdc_id = req.state.pd_cash.size() + 1;
            c.pdc_sn = String.valueOf(4000000000000100L + c.pdc_id);
            c.pdc_member_id = m.member_id;
            c.pdc_amount = amount.toPlainString();
            c.pdc_bank_name = req.param("pdc_bank_name");
            c.pdc_bank_no = req.param("pdc_bank_no");
            c.pdc_bank_user = req.param("pdc_bank_user");
            c.pdc_mobile = req.param("mobilenum");
            c.pdc_add_time = now();
            req.state.pd_cash.add(c);
            addBalance(req.state, m, amount.negate(), "申请提现，单号：" + c.pdc_sn);
            req.message = "提现申请已提交";
            return null;
        });

        // Fields: page, per_page. Result: {voucher_list: [{voucher_id, voucher_title,
        // voucher_price, voucher_limit, store_name, voucher_end_date_text, voucher_state_text}]}.
        s.on("api/Membervoucher/voucher_list", req -> {
            Member m = req.member();
            List<ShopState.Voucher> all = new ArrayList<>();
            for (ShopState.Voucher v : req.state.vouchers) if (v.voucher_owner_id == m.member_id) all.add(v);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ShopState.Voucher v : req.page(all)) {
                Store st = req.state.storeById(v.voucher_store_id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("voucher_id", String.valueOf(v.voucher_id));
                row.put("voucher_title", v.voucher_title);
                row.put("voucher_price", v.voucher_price);
                row.put("voucher_limit", v.voucher_limit);
                row.put("store_name", st == null ? "" : st.store_name);
                row.put("voucher_end_date_text", time(v.voucher_end_date).substring(0, 10));
                row.put("voucher_state_text", v.voucher_state == 1 ? "未使用" : v.voucher_state == 2 ? "已使用" : "已过期");
                rows.add(row);
            }
            return listResult("voucher_list", rows);
        });

        // Multipart part pay_rank_cert, a remittance proof. Result: {file_name, file_path,
        // member_pay_rank_cert (all names, comma-separated), member_pay_rank_cert_url}.
        s.on("api/Member/edit_pay_rank_cert", req -> {
            Member m = req.member();
            ShopServer.UploadedFile f = req.files.get("pay_rank_cert");
            if (f == null) throw new ApiException("请选择图片");
            if (m.member_pay_rank_cert.size() >= 5) throw new ApiException("最多上传5张凭证");
            req.state.uploads.put(f.fileName, f.data);
            m.member_pay_rank_cert.add(f.fileName);
            List<String> urls = new ArrayList<>();
            for (String name : m.member_pay_rank_cert) urls.add(s.uploadUrl(name));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("file_name", f.fileName);
            r.put("file_path", s.uploadUrl(f.fileName));
            r.put("member_pay_rank_cert", String.join(",", m.member_pay_rank_cert));
            r.put("member_pay_rank_cert_url", urls);
            return r;
        });

        // Field: file_name, a proof's name, or its path or address (the last segment names it).
        s.on("api/Member/drop_pay_rank_cert", req -> {
            Member m = req.member();
            String name = req.param("file_name").replaceAll(".*/", "");
            if (!m.member_pay_rank_cert.remove(name)) throw new ApiException("图片不存在");
            req.message = "删除成功";
            return null;
        });

        // Fields: member_idcard_type (0-2, or its label 中国内地 / 中国港澳台 / 国外),
        // member_truename, member_idcard, if_confirm. Needs an uploaded proof. Result: the
        // member's avatar address (which the app keeps as its cached avatar).
        s.on("api/Member/upgrade", req -> {
            Member m = req.member();
            if (m.member_rank_state == 1 || m.member_rank_state == 3) throw new ApiException("升级申请已提交");
            int type = Arrays.asList("中国内地", "中国港澳台", "国外").indexOf(req.param("member_idcard_type"));
            if (type < 0 && req.param("member_idcard_type").matches("[012]")) type = Integer.parseInt(req.param("member_idcard_type"));
            if (type < 0) throw new ApiException("请选择身份证类型");
            if (!req.has("member_truename")) throw new ApiException("请填写您的真实姓名");
            if (!req.has("member_idcard")) throw new ApiException("请填写身份证号");
            if (m.member_pay_rank_cert.isEmpty()) throw new ApiException("请上传汇款凭证");
            m.member_idcard_type = type;
            m.member_truename = req.param("member_truename");
            m.member_idcard = req.param("member_idcard");
            m.member_rank_refuse = "";
            m.member_rank_state = 1;
            req.message = "提交成功";
            return m.member_avatar;
        });

        // No fields. Passes for a member with an invite code (a promoter).
        s.on("api/memberinviter/check", req -> {
            Member m = req.member();
            if (m.inviter_code.isEmpty()) throw new ApiException("您还不是推广员");
            return null;
        });

        // No fields. Result: {inviter_code, member_num (members invited), total_commission}.
        s.on("api/memberinviter/index", req -> {
            Member m = req.member();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> c : commissions(req.state, m)) {
                if ((int) c.get("orderinviter_valid") == 1) total = total.add(new BigDecimal((String) c.get("orderinviter_money")));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("inviter_code", m.inviter_code);
            r.put("member_num", invitees(req.state, m).size());
            r.put("total_commission", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            return r;
        });

        // Fields: page, per_page. Result: {page_total, hasmore, list: [the invited members:
        // member_id, member_name, member_avatar, member_addtime, inviter_id]}.
        s.on("api/Memberinviter/user", req -> {
            Member m = req.member();
            List<Member> all = invitees(req.state, m);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Member o : req.page(all)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("member_id", o.member_id);
                row.put("member_name", o.member_name);
                row.put("member_avatar", o.member_avatar);
                row.put("member_addtime", time(o.member_time));
                row.put("inviter_id", o.inviter_id);
                rows.add(row);
            }
            Map<String, Object> r = listResult("list", rows);
            pageInfo(r, all.size(), req);
            return r;
        });

        // Fields: page, per_page. Result: {page_total, hasmore, list: [commissions: 5% of each
        // order of an invited member, valid (1) once it is paid and not cancelled]}.
        s.on("api/Memberinviter/order", req -> {
            Member m = req.member();
            List<Map<String, Object>> all = commissions(req.state, m);
            Map<String, Object> r = listResult("list", req.page(all));
            pageInfo(r, all.size(), req);
            return r;
        });
    }

    /** The member's favourites of one fav_type, newest first. */
    static List<Favorite> favorites(ShopState state, Member m, String type) {
        List<Favorite> list = new ArrayList<>();
        for (Favorite f : state.favorites) {
            if (f.member_id == m.member_id && type.equals(f.fav_type)) list.add(0, f);
        }
        return list;
    }

    static void dropFavorite(ShopServer.Request req, String type) {
        Member m = req.member();
        int id = req.intParam("fav_id", 0);
        for (Favorite f : favorites(req.state, m, type)) {
            if (f.fav_id == id) {
                req.state.favorites.remove(f);
                req.message = "取消成功";
                return;
            }
        }
        throw new ApiException("收藏不存在");
    }

    static Invoice invoice(ShopServer.Request req) {
        Member m = req.member();
        int id = req.intParam("invoice_id", 0);
        for (Invoice i : req.state.invoices) {
            if (i.invoice_id == id && i.member_id == m.member_id) return i;
        }
        throw new ApiException("发票不存在");
    }

    static void fillInvoice(Invoice i, ShopServer.Request req) {
        int state = req.intParam("invoice_state", 0);
        if (state == 1) {
            if (!req.has("invoice_title")) throw new ApiException("请输入发票抬头");
        } else if (state == 2) {
            if (!req.has("invoice_company") || !req.has("invoice_company_code")) throw new ApiException("请输入单位名称和纳税人识别号");
        } else {
            throw new ApiException("发票类型错误");
        }
        i.invoice_state = state;
        i.invoice_title = state == 1 ? req.param("invoice_title") : "";
        i.invoice_code = state == 1 ? req.param("invoice_code") : "";
        i.invoice_company = state == 2 ? req.param("invoice_company") : "";
        i.invoice_company_code = state == 2 ? req.param("invoice_company_code") : "";
    }

    /** Logs a change of the member's card balance (which is the sum of this log). */
    static void addCardLog(ShopState state, Member m, String amount, String desc) {
        RcbLog l = new RcbLog();
        l.member_id = m.member_id;
        l.available_amount = amount;
        l.description = desc;
        l.add_time = now();
        state.rcb_log.add(l);
    }

    /** Changes the member's balance by amount and logs it. */
    static void addBalance(ShopState state, Member m, BigDecimal amount, String desc) {
        m.available_predeposit = new BigDecimal(m.available_predeposit).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        PdLog l = new PdLog();
        l.lg_id = state.pd_log.size() + 1;
        l.lg_member_id = m.member_id;
        l.lg_av_amount = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        l.lg_desc = desc;
        l.lg_addtime = now();
        state.pd_log.add(l);
    }

    static List<Member> invitees(ShopState state, Member m) {
        List<Member> list = new ArrayList<>();
        for (Member o : state.members) if (o.inviter_id == m.member_id) list.add(o);
        return list;
    }

    /** One commission for each order of a member the promoter invited, newest first. */
    static List<Map<String, Object>> commissions(ShopState state, Member m) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Member buyer : invitees(state, m)) {
            for (Order o : state.orders) {
                if (o.buyer_id != buyer.member_id) continue;
                Store st = state.storeById(o.store_id);
                String goodsName = o.goods.isEmpty() ? "" : o.goods.get(0).goods_name;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("orderinviter_id", o.order_id);
                c.put("orderinviter_member_id", m.member_id);
                c.put("orderinviter_order_id", o.order_id);
                c.put("orderinviter_order_sn", o.order_sn);
                c.put("orderinviter_store_name", st == null ? "" : st.store_name);
                c.put("orderinviter_goods_name", goodsName);
                c.put("orderinviter_goods_amount", o.order_amount);
                c.put("orderinviter_money", new BigDecimal(o.order_amount).multiply(new BigDecimal("0.05")).setScale(2, RoundingMode.HALF_UP).toPlainString());
                c.put("orderinviter_member_name", buyer.member_name);
                c.put("orderinviter_valid", o.order_state >= 20 ? 1 : 0);
                c.put("orderinviter_remark", buyer.member_name + " 购买 " + goodsName);
                c.put("orderinviter_addtime", o.add_time);
                list.add(0, c);
            }
        }
        return list;
    }

    static void pageInfo(Map<String, Object> r, int total, ShopServer.Request req) {
        int per = Math.max(1, req.intParam("per_page", 10));
        int pages = (total + per - 1) / per;
        r.put("page_total", pages);
        r.put("hasmore", Math.max(1, req.intParam("page", 1)) < pages);
    }

    static Map<String, Object> listResult(String key, Object rows) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(key, rows);
        return r;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        return TIME.format(Instant.ofEpochSecond(seconds));
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.of("Asia/Shanghai"));
}
