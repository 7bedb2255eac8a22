/*
 * After-sale paths of the stub shop server (stand-in for the shop's server, which cannot be had):
 * evaluations of bought goods, refunds and returns with their couriers, complaints about order
 * lines and their talk, and the member's goods reports. Records live in ShopState (evaluations,
 * refunds, complaints, informs) and name the seeded orders by order_id and rec_id.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import shopserver.ShopServer.ApiException;
import shopserver.ShopServer.Request;
import shopserver.ShopServer.UploadedFile;
import shopserver.ShopState.ComplainSubject;
import shopserver.ShopState.ComplainTalk;
import shopserver.ShopState.Complaint;
import shopserver.ShopState.Evaluation;
import shopserver.ShopState.Express;
import shopserver.ShopState.Goods;
import shopserver.ShopState.Inform;
import shopserver.ShopState.Member;
import shopserver.ShopState.Order;
import shopserver.ShopState.OrderGoods;
import shopserver.ShopState.Refund;
import shopserver.ShopState.RefundReason;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AfterSaleHandlers {

    private AfterSaleHandlers() {
    }

    static void register(ShopServer s) {

        // ---- evaluations ----

        // Fields: page, per_page. Result: {goodsevallist: the member's evaluations, newest first,
        // as {geval_id, geval_frommembername, geval_frommemberavatar, geval_addtime (yyyy-MM-dd),
        // geval_content, geval_scores, geval_goodsname, geval_goodsprice, geval_goodsimage,
        // geval_image_url (the pictures' upload URLs, comma-separated)}}.
        s.on("api/Memberevaluate/get_goodsevallist", req -> {
            Member m = req.member();
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = req.state.evaluations.size() - 1; i >= 0; i--) {
                Evaluation e = req.state.evaluations.get(i);
                if (e.geval_frommemberid != m.member_id) continue;
                Order o = req.state.orderById(e.geval_orderid);
                OrderGoods line = o == null ? null : line(o, e.geval_ordergoodsid);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("geval_id", e.geval_id);
                r.put("geval_frommembername", m.member_name);
                r.put("geval_frommemberavatar", m.member_avatar);
                r.put("geval_addtime", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(e.geval_addtime * 1000)));
                r.put("geval_content", e.geval_content);
                r.put("geval_scores", e.geval_scores);
                r.put("geval_goodsname", line == null ? "" : line.goods_name);
                r.put("geval_goodsprice", line == null ? "" : line.goods_price);
                r.put("geval_goodsimage", line == null ? "" : image(req.state, line));
                r.put("geval_image_url", e.geval_image.replaceAll("[^,]+", s.uploadUrl("$0")));
                all.add(r);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("goodsevallist", req.page(all));
            return result;
        });

        // Multipart, one image file. Result: {file_name} under which it is kept.
        s.on("api/memberevaluate/upload_pic", req -> upload(req, "evaluate"));

        // Fields (a JSON body or a form): order_id, store_desccredit, store_servicecredit,
        // store_deliverycredit, goods = {"<goods_id>": {score 1-5, comment, images: [file_name]}}.
        // Only a received (40), not yet evaluated order of the member; each goods must be a line
        // of it. Adds one evaluation per goods and marks the order evaluated (evaluation_state 1).
        s.on("api/Memberevaluate/save", req -> {
            Member m = req.member();
            Order o = OrderHandlers.memberOrder(req, m);
            if (o.order_state != 40) throw new ApiException("订单未完成，不能评价");
            if (o.evaluation_state != 0) throw new ApiException("该订单已评价");
            JsonElement goods = JsonParser.parseString(req.require("goods"));
            if (!goods.isJsonObject() || goods.getAsJsonObject().size() == 0) throw new ApiException("缺少参数 goods");
            List<Evaluation> added = new ArrayList<>();
            for (Map.Entry<String, JsonElement> g : goods.getAsJsonObject().entrySet()) {
                OrderGoods line = null;
                for (OrderGoods l : o.goods) {
                    if (String.valueOf(l.goods_id).equals(g.getKey())) line = l;
                }
                if (line == null) throw new ApiException("订单中没有该商品");
                JsonObject v = g.getValue().getAsJsonObject();
                int score = v.has("score") ? v.get("score").getAsInt() : 0;
                if (score < 1 || score > 5) throw new ApiException("请为商品评分");
                Evaluation e = new Evaluation();
                e.geval_orderid = o.order_id;
                e.geval_ordergoodsid = line.rec_id;
                e.geval_goodsid = line.goods_id;
                e.geval_frommemberid = m.member_id;
                e.geval_scores = score;
                e.geval_content = v.has("comment") ? v.get("comment").getAsString() : "";
                List<String> images = new ArrayList<>();
                if (v.has("images") && v.get("images").isJsonArray()) {
                    for (JsonElement i : v.getAsJsonArray("images")) images.add(i.getAsString());
                }
                e.geval_image = String.join(",", images);
                e.geval_addtime = System.currentTimeMillis() / 1000;
                e.store_desccredit = req.intParam("store_desccredit", 0);
                e.store_servicecredit = req.intParam("store_servicecredit", 0);
                e.store_deliverycredit = req.intParam("store_deliverycredit", 0);
                added.add(e);
            }
            for (Evaluation e : added) {
                e.geval_id = ShopState.nextId(req.state.evaluations, old -> old.geval_id);
                req.state.evaluations.add(e);
            }
            o.evaluation_state = 1;
            req.message = "评价成功";
            return null;
        });

        // ---- refunds and returns ----

        // Fields: order_goods_id (rec_id), order_id. Only a paid order line of the member.
        // Result: {reason_list: [{reason_id, reason_info}], goods: the line}.
        s.on("api/Memberrefund/refund_form", req -> {
            Member m = req.member();
            Order o = OrderHandlers.memberOrder(req, m);
            OrderGoods line = refundableLine(req, o, false);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("reason_list", req.state.refund_reasons);
            result.put("goods", line);
            return result;
        });

        // Multipart, one image file. Result: {file_name}.
        s.on("api/Memberrefund/upload_pic", req -> upload(req, "refund"));

        // Fields: order_id, order_goods_id, refund_type (1 or 2, kept as asked), refund_amount
        // (above 0, at most the line's paid total), reason_id, goods_num (given for a return: 1 to
        // the bought number; absent for a refund only), buyer_message, refund_pic (JSON array of
        // uploaded file names, optional). One open request per line. Adds a refund or a return to
        // review (seller_state 1).
        s.on("api/Memberrefund/refund_post", req -> {
            Member m = req.member();
            Order o = OrderHandlers.memberOrder(req, m);
            OrderGoods line = refundableLine(req, o, true);
            int type = req.intParam("refund_type", 0);
            if (type != 1 && type != 2) throw new ApiException("退款类型不正确");
            double amount;
            try {
                amount = Double.parseDouble(req.require("refund_amount"));
            } catch (NumberFormatException e) {
                throw new ApiException("退款金额不正确");
            }
            if (amount <= 0) throw new ApiException("请填写退款金额");
            if (amount > Double.parseDouble(line.goods_price) * line.goods_num + 0.001) {
                throw new ApiException("退款金额不能超过可退金额");
            }
            RefundReason reason = null;
            for (RefundReason r : req.state.refund_reasons) {
                if (r.reason_id == req.intParam("reason_id", 0)) reason = r;
            }
            if (reason == null) throw new ApiException("请选择退款原因");
            boolean goodsBack = req.has("goods_num");
            int num = goodsBack ? req.intParam("goods_num", 0) : line.goods_num;
            if (num < 1 || num > line.goods_num) throw new ApiException("退货数量不正确");
            Refund r = new Refund();
            r.refund_id = ShopState.nextId(req.state.refunds, old -> old.refund_id);
            r.refund_sn = OrderHandlers.newSn(req.state, "3");
            r.order_id = o.order_id;
            r.order_goods_id = line.rec_id;
            r.buyer_id = m.member_id;
            r.return_goods = goodsBack ? 1 : 0;
            r.refund_type = type;
            r.refund_amount = OrderHandlers.money(amount);
            r.goods_num = num;
            r.reason_id = reason.reason_id;
            r.reason_info = reason.reason_info;
            r.buyer_message = req.param("buyer_message");
            r.pic_info = String.join(",", names(req.param("refund_pic")));
            r.add_time = System.currentTimeMillis() / 1000;
            req.state.refunds.add(r);
            req.message = "提交成功";
            return null;
        });

        // Fields: page, per_page. Result: {refund_list: the member's refunds (return_goods 0),
        // newest first, as {refund_id, refund_sn, order_sn, refund_amount, seller_state (text),
        // seller_state_v, add_time, goods_list: [{goods_id, goods_name, goods_img_480}]}}.
        s.on("api/Memberrefund/get_refund_list", req -> {
            Member m = req.member();
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = req.state.refunds.size() - 1; i >= 0; i--) {
                Refund r = req.state.refunds.get(i);
                if (r.buyer_id != m.member_id || r.return_goods != 0) continue;
                Map<String, Object> row = record(req.state, r);
                List<Map<String, Object>> goods = new ArrayList<>();
                Order o = req.state.orderById(r.order_id);
                if (o != null) {
                    for (OrderGoods l : o.goods) {
                        if (r.order_goods_id != 0 && r.order_goods_id != l.rec_id) continue;
                        Map<String, Object> g = new LinkedHashMap<>();
                        g.put("goods_id", l.goods_id);
                        g.put("goods_name", l.goods_name);
                        g.put("goods_img_480", image(req.state, l));
                        goods.add(g);
                    }
                }
                row.put("goods_list", goods);
                all.add(row);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("refund_list", req.page(all));
            return result;
        });

        // Field: refund_id. Result: {refund: {refund_id, refund_sn, order_sn, reason_info,
        // refund_amount, buyer_message, seller_message, seller_state (text), seller_state_v,
        // pic_info}}.
        s.on("api/Memberrefund/get_refund_info", req -> {
            Member m = req.member();
            Refund r = ownRefund(req, m, req.intParam("refund_id", 0), 0);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("refund", detail(req.state, r));
            return result;
        });

        // Fields: page, per_page. Result: {return_list: the member's returns (return_goods 1),
        // newest first, as {refund_id, refund_sn, order_sn, refund_amount, seller_state (text),
        // seller_state_v, goods_state_v, goods_name, goods_img_480, goods_num}}.
        s.on("api/Memberreturn/get_return_list", req -> {
            Member m = req.member();
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = req.state.refunds.size() - 1; i >= 0; i--) {
                Refund r = req.state.refunds.get(i);
                if (r.buyer_id != m.member_id || r.return_goods != 1) continue;
                Map<String, Object> row = record(req.state, r);
                row.put("goods_state_v", r.goods_state);
                Order o = req.state.orderById(r.order_id);
                OrderGoods l = o == null ? null : line(o, r.order_goods_id);
                row.put("goods_name", l == null ? "" : l.goods_name);
                row.put("goods_img_480", l == null ? "" : image(req.state, l));
                row.put("goods_num", String.valueOf(r.goods_num));
                all.add(row);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("return_list", req.page(all));
            return result;
        });

        // Field: return_id. Result: {return_info: {refund_id, refund_sn, order_sn, reason_info,
        // refund_amount, goods_num, buyer_message, seller_message, seller_state (text),
        // seller_state_v, goods_state_v, express_id, invoice_no}}.
        s.on("api/Memberreturn/get_return_info", req -> {
            Member m = req.member();
            Refund r = ownRefund(req, m, req.intParam("return_id", 0), 1);
            Map<String, Object> info = detail(req.state, r);
            info.put("goods_num", String.valueOf(r.goods_num));
            info.put("goods_state_v", r.goods_state);
            info.put("express_id", r.express_id);
            info.put("invoice_no", r.invoice_no);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("return_info", info);
            return result;
        });

        // No fields. Result: {express_list: {"<express_id>": {express_id, express_name,
        // express_code, express_letter}}}.
        s.on("api/Memberreturn/get_express", req -> {
            req.member();
            Map<String, Express> list = new LinkedHashMap<>();
            for (Express e : req.state.expresses) list.put(String.valueOf(e.express_id), e);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("express_list", list);
            return result;
        });

        // Fields: return_id, express_id, invoice_no. Only a return the store agreed to
        // (seller_state 2) whose goods are not sent yet (goods_state 1); marks them sent (2).
        s.on("api/Memberreturn/ship_post", req -> {
            Member m = req.member();
            Refund r = ownRefund(req, m, req.intParam("return_id", 0), 1);
            if (r.seller_state != 2) throw new ApiException("商家未同意退货，不能发货");
            if (r.goods_state != 1) throw new ApiException("退货已发出");
            Express express = null;
            for (Express e : req.state.expresses) {
                if (e.express_id == req.intParam("express_id", 0)) express = e;
            }
            if (express == null) throw new ApiException("请选择物流公司");
            r.invoice_no = req.require("invoice_no");
            r.express_id = express.express_id;
            r.goods_state = 2;
            req.message = "发货成功";
            return null;
        });

        // ---- complaints ----

        // Fields: order_id, goods_id (the line's rec_id). Only a paid order line of the member.
        // Result: {subject_list: [{complainsubject_id, complainsubject_content}], goods: the line}.
        s.on("api/membercomplain/get_common_data", req -> {
            Member m = req.member();
            Order o = OrderHandlers.memberOrder(req, m);
            OrderGoods line = line(o, req.intParam("goods_id", 0));
            if (line == null) throw new ApiException("订单中没有该商品");
            if (o.order_state < 20) throw new ApiException("该订单不能投诉");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("subject_list", req.state.complain_subjects);
            result.put("goods", line);
            return result;
        });

        // Multipart, one image file. Result: {file_name}.
        s.on("api/Membercomplain/upload_pic", req -> upload(req, "complain"));

        // Fields: input_order_id, input_goods_id (rec_id), input_complain_subject ("id,title"),
        // input_complain_content, pic_name (uploaded file names, comma-separated, optional). One
        // open complaint per line. Adds a new complaint (complain_state 10).
        s.on("api/Membercomplain/complain_save", req -> {
            Member m = req.member();
            Order o = OrderHandlers.memberOrder(req, m, req.intParam("input_order_id", 0));
            OrderGoods line = line(o, req.intParam("input_goods_id", 0));
            if (line == null) throw new ApiException("订单中没有该商品");
            if (o.order_state < 20) throw new ApiException("该订单不能投诉");
            ComplainSubject subject = null;
            String subjectId = req.param("input_complain_subject").split(",")[0];
            for (ComplainSubject c : req.state.complain_subjects) {
                if (String.valueOf(c.complainsubject_id).equals(subjectId)) subject = c;
            }
            if (subject == null) throw new ApiException("请选择投诉主题");
            if (!req.has("input_complain_content")) throw new ApiException("请填写投诉内容");
            for (Complaint c : req.state.complaints) {
                if (c.order_goods_id == line.rec_id && c.order_id == o.order_id && c.complain_state != 99) {
                    throw new ApiException("该商品已在投诉中");
                }
            }
            Complaint c = new Complaint();
            c.complain_id = ShopState.nextId(req.state.complaints, old -> old.complain_id);
            c.order_id = o.order_id;
            c.order_goods_id = line.rec_id;
            c.accuser_id = m.member_id;
            c.complain_subject_id = subject.complainsubject_id;
            c.complain_subject_content = subject.complainsubject_content;
            c.complain_content = req.param("input_complain_content");
            c.complain_pic = String.join(",", names(req.param("pic_name")));
            c.complain_datetime = System.currentTimeMillis() / 1000;
            req.state.complaints.add(c);
            req.message = "投诉成功，请等待处理";
            return null;
        });

        // Fields: page, per_page. Result: {complain_list: the member's complaints, newest first,
        // as {complain_id, order_id, goods_name, complain_subject_content, complain_content,
        // complain_datetime (seconds), complain_state, complain_state_text}}.
        s.on("api/Membercomplain/index", req -> {
            Member m = req.member();
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = req.state.complaints.size() - 1; i >= 0; i--) {
                Complaint c = req.state.complaints.get(i);
                if (c.accuser_id == m.member_id) all.add(complaint(req.state, c));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("complain_list", req.page(all));
            return result;
        });

        // Field: complain_id. Result: {complain_info: the complaint as in the list, plus
        // appeal_message, final_handle_message and complain_pic (file names, comma-separated)}.
        s.on("api/membercomplain/complain_show", req -> {
            Complaint c = ownComplaint(req, req.member(), req.intParam("complain_id", 0));
            Map<String, Object> info = complaint(req.state, c);
            info.put("appeal_message", c.appeal_message);
            info.put("final_handle_message", c.final_handle_message);
            info.put("complain_pic", c.complain_pic);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("complain_info", info);
            return result;
        });

        // Field: complain_id. Result: {talk_list: [{css (who spoke: 投诉人, 商家 or 平台), talk}]},
        // oldest first.
        s.on("api/membercomplain/get_complain_talk", req -> {
            Complaint c = ownComplaint(req, req.member(), req.intParam("complain_id", 0));
            List<Map<String, Object>> talks = new ArrayList<>();
            for (ComplainTalk t : c.talks) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("css", "accuser".equals(t.talk_member_type) ? "投诉人" : "accused".equals(t.talk_member_type) ? "商家" : "平台");
                row.put("talk", t.talk_content);
                talks.add(row);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("talk_list", talks);
            return result;
        });

        // Fields: complain_id, complain_talk. Adds the member's message to an open complaint.
        s.on("api/Membercomplain/publish_complain_talk", req -> {
            Complaint c = ownComplaint(req, req.member(), req.intParam("complain_id", 0));
            if (c.complain_state == 99) throw new ApiException("投诉已关闭");
            if (!req.has("complain_talk")) throw new ApiException("请输入对话内容");
            ComplainTalk t = new ComplainTalk();
            t.talk_member_type = "accuser";
            t.talk_content = req.param("complain_talk");
            t.talk_datetime = System.currentTimeMillis() / 1000;
            c.talks.add(t);
            req.message = "发送成功";
            return null;
        });

        // Field: input_complain_id. Hands an open complaint to the platform (complain_state 40).
        s.on("api/Membercomplain/apply_handle", req -> {
            Complaint c = ownComplaint(req, req.member(), req.intParam("input_complain_id", 0));
            if (c.complain_state == 99) throw new ApiException("投诉已关闭");
            if (c.complain_state == 40) throw new ApiException("已申请平台处理，请等待");
            c.complain_state = 40;
            req.message = "申请成功";
            return null;
        });

        // Field: complain_id. Closes a complaint the platform has not taken up (complain_state 99).
        s.on("api/Membercomplain/complain_cancel", req -> {
            Complaint c = ownComplaint(req, req.member(), req.intParam("complain_id", 0));
            if (c.complain_state == 99) throw new ApiException("投诉已关闭");
            if (c.complain_state == 40) throw new ApiException("投诉已提交平台处理，不能取消");
            c.complain_state = 99;
            c.final_handle_message = "投诉人已取消投诉";
            req.message = "取消成功";
            return null;
        });

        // ---- goods reports ----

        // Fields: page, per_page. Result: {inform_list: the member's reports, newest first, as
        // {inform_id, inform_goods_id, inform_goods_name, inform_goods_image_url,
        // informsubject_type_name, informsubject_content, inform_content, inform_datetime
        // (seconds), inform_state, inform_state_text}}.
        s.on("api/memberinform/index", req -> {
            Member m = req.member();
            List<Inform> mine = new ArrayList<>();
            for (Inform i : req.state.informs) {
                if (i.inform_member_id == m.member_id) mine.add(i);
            }
            mine.sort((a, b) -> Long.compare(b.inform_datetime, a.inform_datetime));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Inform i : mine) all.add(inform(req.state, i));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("inform_list", req.page(all));
            return result;
        });

        // Field: inform_id. Result: {inform_info: the report as in the list, plus
        // inform_handle_message}.
        s.on("api/memberinform/inform_info", req -> {
            Inform i = ownInform(req, req.member(), req.intParam("inform_id", 0));
            Map<String, Object> info = inform(req.state, i);
            info.put("inform_handle_message", i.inform_handle_message);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("inform_info", info);
            return result;
        });

        // Field: inform_id. Removes a report that is not handled yet.
        s.on("api/Memberinform/inform_cancel", req -> {
            Inform i = ownInform(req, req.member(), req.intParam("inform_id", 0));
            if (i.inform_state != 1) throw new ApiException("举报已处理，不能取消");
            req.state.informs.remove(i);
            req.message = "取消成功";
            return null;
        });
    }

    // ---- helpers ----

    private static OrderGoods line(Order o, int recId) {
        for (OrderGoods l : o.goods) {
            if (l.rec_id == recId) return l;
        }
        return null;
    }

    /** The line order_goods_id of a paid order; with once, one with no open refund or return. */
    private static OrderGoods refundableLine(Request req, Order o, boolean once) {
        OrderGoods line = line(o, req.intParam("order_goods_id", 0));
        if (line == null) throw new ApiException("订单中没有该商品");
        if (o.order_state < 20) throw new ApiException("该订单不能申请售后");
        for (Refund r : req.state.refunds) {
            boolean open = r.order_id == o.order_id && (r.order_goods_id == 0 || r.order_goods_id == line.rec_id) && r.seller_state != 3;
            if (once && open) throw new ApiException("该商品已申请售后");
        }
        return line;
    }

    private static Refund ownRefund(Request req, Member m, int refundId, int returnGoods) {
        for (Refund r : req.state.refunds) {
            if (r.refund_id == refundId && r.buyer_id == m.member_id && r.return_goods == returnGoods) return r;
        }
        throw new ApiException(returnGoods == 1 ? "退货记录不存在" : "退款记录不存在");
    }

    private static Complaint ownComplaint(Request req, Member m, int complainId) {
        for (Complaint c : req.state.complaints) {
            if (c.complain_id == complainId && c.accuser_id == m.member_id) return c;
        }
        throw new ApiException("投诉不存在");
    }

    private static Inform ownInform(Request req, Member m, int informId) {
        for (Inform i : req.state.informs) {
            if (i.inform_id == informId && i.inform_member_id == m.member_id) return i;
        }
        throw new ApiException("举报不存在");
    }

    /** Keeps the request's one uploaded file; answers the name it is kept under. */
    private static Map<String, Object> upload(Request req, String kind) {
        req.member();
        if (req.files.isEmpty()) throw new ApiException("请选择图片");
        UploadedFile f = req.files.values().iterator().next();
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : ".jpg";
        String name = kind + "_" + (req.state.uploads.size() + 1) + ext;
        req.state.uploads.put(name, f.data);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("file_name", name);
        result.put("origin_file_name", f.fileName);
        return result;
    }

    /** File names from a JSON array (["a.jpg"]) or a comma-separated list; blanks dropped. */
    private static List<String> names(String value) {
        List<String> out = new ArrayList<>();
        if (value.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) {
                if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) out.add(e.getAsString().trim());
            }
        } else {
            for (String n : value.split(",")) {
                if (!n.trim().isEmpty()) out.add(n.trim());
            }
        }
        return out;
    }

    private static String image(ShopState state, OrderGoods line) {
        if (!line.goods_image.isEmpty()) return line.goods_image;
        Goods g = state.goodsById(line.goods_id);
        return g == null ? "" : g.goods_image;
    }

    private static String sellerState(int state) {
        return state == 1 ? "待审核" : state == 2 ? "同意" : "不同意";
    }

    /** The fields refund and return rows share. */
    private static Map<String, Object> record(ShopState state, Refund r) {
        Order o = state.orderById(r.order_id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("refund_id", r.refund_id);
        row.put("refund_sn", r.refund_sn);
        row.put("order_sn", o == null ? "" : o.order_sn);
        row.put("refund_amount", r.refund_amount);
        row.put("seller_state", sellerState(r.seller_state));
        row.put("seller_state_v", r.seller_state);
        row.put("add_time", r.add_time);
        return row;
    }

    private static Map<String, Object> detail(ShopState state, Refund r) {
        Map<String, Object> info = record(state, r);
        info.put("reason_info", r.reason_info);
        info.put("buyer_message", r.buyer_message);
        info.put("seller_message", r.seller_message);
        info.put("pic_info", r.pic_info);
        return info;
    }

    private static Map<String, Object> complaint(ShopState state, Complaint c) {
        Order o = state.orderById(c.order_id);
        OrderGoods l = o == null ? null : line(o, c.order_goods_id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("complain_id", c.complain_id);
        row.put("order_id", c.order_id);
        row.put("goods_name", l == null ? "" : l.goods_name);
        row.put("complain_subject_content", c.complain_subject_content);
        row.put("complain_content", c.complain_content);
        row.put("complain_datetime", c.complain_datetime);
        row.put("complain_state", c.complain_state);
        int st = c.complain_state;
        row.put("complain_state_text", st == 10 ? "新投诉" : st == 20 ? "待申诉" : st == 30 ? "对话中" : st == 40 ? "待仲裁" : "已关闭");
        return row;
    }

    private static Map<String, Object> inform(ShopState state, Inform i) {
        Goods g = state.goodsById(i.inform_goods_id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("inform_id", i.inform_id);
        row.put("inform_goods_id", i.inform_goods_id);
        row.put("inform_goods_name", g == null ? "" : g.goods_name);
        row.put("inform_goods_image_url", g == null ? "" : g.goods_image);
        row.put("informsubject_type_name", i.informsubject_type_name);
        row.put("informsubject_content", i.informsubject_content);
        row.put("inform_content", i.inform_content);
        row.put("inform_datetime", i.inform_datetime);
        row.put("inform_state", i.inform_state);
        row.put("inform_state_text", i.inform_state == 1 ? "未处理" : "已处理");
        return row;
    }
}
