/*
 * Checkout, payment, order and address paths of the stub shop server (stand-in for the shop's
 * server, which cannot be had). Orders live in ShopState.orders: buy_step2 creates one order per
 * store under one pay_sn; order_state 0 cancelled, 10 unpaid, 20 paid (to deliver), 30 shipped,
 * 40 received. Billing is not rebuilt: the Alipay/WeChat paths only hand out the parameters the
 * app's billing stand-ins take (they answer unpaid); the balance (pd_pay) and the recharge card
 * (rcb_pay) really pay at checkout when the member's pay password is given.
 */
package shopserver;

import shopserver.ShopServer.ApiException;
import shopserver.ShopServer.Request;
import shopserver.ShopState.Address;
import shopserver.ShopState.CartLine;
import shopserver.ShopState.Express;
import shopserver.ShopState.Goods;
import shopserver.ShopState.Invoice;
import shopserver.ShopState.Member;
import shopserver.ShopState.Order;
import shopserver.ShopState.OrderGoods;
import shopserver.ShopState.PdRecharge;
import shopserver.ShopState.RcbLog;
import shopserver.ShopState.Refund;
import shopserver.ShopState.Store;
import shopserver.ShopState.Voucher;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OrderHandlers {

    private OrderHandlers() {
    }

    /** One goods to buy: from a cart line (cartId > 0) or straight from the goods page. */
    static final class BuyLine {
        Goods goods;
        int num;
        int cartId;
    }

    static void register(ShopServer s) {

        // Member path. Fields: cart_id ("cartId|quantity,..." with ifcart 1, "goodsId|quantity"
        // with ifcart 0). The checkout page: address_api (a String when the member has no
        // address, else {offpay_hash, offpay_hash_batch, content: {store_id: freight}}),
        // address_info (the default address), available_predeposit / available_rc_balance (a
        // String when there is money to pay with, else null), member_paypwd, member_auth_state,
        // inv_info, third_freight, store_final_total_list and store_cart_list {store_id: {store_id,
        // store_name, goods_list, store_goods_total, store_voucher_info, store_voucher_list}}.
        s.on("api/memberbuy/buy_step1", req -> {
            Member m = req.member();
            Map<Integer, List<BuyLine>> stores = byStore(buyLines(req, m));
            Address address = defaultAddress(req.state, m);
            Map<String, Object> freight = new LinkedHashMap<>();
            Map<String, Object> totals = new LinkedHashMap<>();
            Map<String, Object> cartList = new LinkedHashMap<>();
            for (Map.Entry<Integer, List<BuyLine>> e : stores.entrySet()) {
                Store store = req.state.storeById(e.getKey());
                String key = String.valueOf(e.getKey());
                double goodsTotal = goodsTotal(e.getValue());
                freight.put(key, money(freight(e.getValue())));
                totals.put(key, money(goodsTotal + freight(e.getValue())));
                List<Map<String, Object>> goodsList = new ArrayList<>();
                for (BuyLine line : e.getValue()) {
                    CartLine cart = new CartLine();
                    cart.cart_id = line.cartId;
                    cart.buyer_id = m.member_id;
                    cart.goods_id = line.goods.goods_id;
                    cart.goods_num = line.num;
                    goodsList.add(CartHandlers.lineResult(cart, line.goods, store,
                            Double.parseDouble(line.goods.goods_price) * line.num));
                }
                List<Map<String, Object>> vouchers = new ArrayList<>();
                for (Voucher v : req.state.vouchers) {
                    if (usable(v, m, e.getKey(), goodsTotal)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("voucher_id", String.valueOf(v.voucher_id));
                        row.put("vouchertemplate_id", String.valueOf(v.voucher_t_id));
                        row.put("voucher_store_id", String.valueOf(v.voucher_store_id));
                        row.put("voucher_title", v.voucher_title);
                        row.put("voucher_price", v.voucher_price);
                        row.put("voucher_limit", v.voucher_limit);
                        vouchers.add(row);
                    }
                }
                Map<String, Object> st = new LinkedHashMap<>();
                st.put("store_id", key);
                st.put("store_name", store == null ? "" : store.store_name);
                st.put("goods_list", goodsList);
                st.put("store_goods_total", money(goodsTotal));
                st.put("store_voucher_info", null);
                st.put("store_voucher_list", vouchers);
                cartList.put(key, st);
            }
            String hash = Integer.toHexString((m.member_id + "|" + req.param("cart_id")).hashCode());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("vat_hash", hash);
            r.put("mr_num", "0");
            if (address == null) {
                r.put("address_api", "请添加收货地址");
                r.put("address_info", null);
            } else {
                Map<String, Object> api = new LinkedHashMap<>();
                api.put("offpay_hash", hash);
                api.put("offpay_hash_batch", hash);
                api.put("content", freight);
                r.put("address_api", api);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("address_id", String.valueOf(address.address_id));
                info.put("address_realname", address.address_realname);
                info.put("address_mob_phone", address.address_mob_phone);
                info.put("area_info", address.area_info);
                info.put("address_detail", address.address_detail);
                r.put("address_info", info);
            }
            double pd = Double.parseDouble(m.available_predeposit);
            double rcb = cardBalance(req.state, m);
            r.put("available_predeposit", pd > 0 ? money(pd) : null);
            r.put("available_rc_balance", rcb > 0 ? money(rcb) : null);
            r.put("member_paypwd", !m.member_paypwd.isEmpty());
            r.put("member_auth_state", m.member_auth_state);
            Map<String, Object> inv = new LinkedHashMap<>();
            inv.put("invoice_id", "0");
            inv.put("content", "不需要发票");
            for (Invoice i : req.state.invoices) {
                if (i.member_id == m.member_id) {
                    inv.put("invoice_id", String.valueOf(i.invoice_id));
                    inv.put("content", i.invoice_state == 2 ? "增值税发票 " + i.invoice_company : "普通发票 " + i.invoice_title);
                    break;
                }
            }
            r.put("inv_info", inv);
            r.put("third_freight", 0);
            r.put("store_final_total_list", totals);
            r.put("store_cart_list", cartList);
            return r;
        });

        // Member path. Fields as buy_step1 (cart_id, ifcart) plus address_id, pay_message
        // ("storeId|message,..."), voucher ("templateId|storeId|price,..."; 0 = none), invoice_id,
        // pd_pay / rcb_pay ("1" pays from the balance / the card balance, with password = the pay
        // password). Creates one unpaid order per store under a new pay_sn and takes the lines out
        // of the cart; the balance or card then pays each order it covers. Result: {pay_sn,
        // payment_code}.
        s.on("api/memberbuy/buy_step2", req -> {
            Member m = req.member();
            Map<Integer, List<BuyLine>> stores = byStore(buyLines(req, m));
            Address address = null;
            for (Address a : req.state.addresses) {
                if (a.member_id == m.member_id && String.valueOf(a.address_id).equals(req.param("address_id"))) address = a;
            }
            if (address == null) throw new ApiException("请选择收货地址");
            boolean pdPay = "1".equals(req.param("pd_pay"));
            boolean rcbPay = "1".equals(req.param("rcb_pay"));
            if (pdPay || rcbPay) {
                if (m.member_paypwd.isEmpty()) throw new ApiException("请先设置支付密码");
                if (!m.member_paypwd.equals(req.param("password"))) throw new ApiException("支付密码错误");
            }
            Map<String, String> messages = pieces(req.param("pay_message"), 0);
            Map<String, String> voucherIds = pieces(req.param("voucher"), 1);
            String paySn = newSn(req.state, "2");
            long now = System.currentTimeMillis() / 1000;
            List<Order> created = new ArrayList<>();
            for (Map.Entry<Integer, List<BuyLine>> e : stores.entrySet()) {
                double goodsTotal = goodsTotal(e.getValue());
                double amount = goodsTotal + freight(e.getValue());
                String tpl = voucherIds.get(String.valueOf(e.getKey()));
                if (tpl != null && !tpl.equals("0")) {
                    Voucher used = null;
                    for (Voucher v : req.state.vouchers) {
                        if (String.valueOf(v.voucher_t_id).equals(tpl) && usable(v, m, e.getKey(), goodsTotal)) used = v;
                    }
                    if (used == null) throw new ApiException("代金券不可用");
                    used.voucher_state = 2;
                    amount -= Double.parseDouble(used.voucher_price);
                }
                Order o = new Order();
                o.order_id = ShopState.nextId(req.state.orders, old -> old.order_id);
                o.order_sn = newSn(req.state, "1");
                o.pay_sn = paySn;
                o.buyer_id = m.member_id;
                o.store_id = e.getKey();
                o.order_state = 10;
                o.order_amount = money(Math.max(amount, 0));
                o.shipping_fee = money(freight(e.getValue()));
                o.add_time = now;
                o.reciver_name = address.address_realname;
                o.reciver_phone = address.address_mob_phone;
                o.reciver_address = address.area_info + " " + address.address_detail;
                String message = messages.get(String.valueOf(e.getKey()));
                o.order_message = message == null ? "" : message;
                int recId = 0;
                for (Order other : req.state.orders) {
                    for (OrderGoods og : other.goods) recId = Math.max(recId, og.rec_id);
                }
                for (BuyLine line : e.getValue()) {
                    OrderGoods og = new OrderGoods();
                    og.rec_id = ++recId;
                    og.goods_id = line.goods.goods_id;
                    og.goods_name = line.goods.goods_name;
                    og.goods_price = line.goods.goods_price;
                    og.goods_num = line.num;
                    og.goods_image = line.goods.goods_image;
                    o.goods.add(og);
                    line.goods.goods_storage -= line.num;
                    line.goods.goods_salenum += line.num;
                    if (line.cartId > 0) {
                        req.state.carts.removeIf(c -> c.cart_id == line.cartId);
                    }
                }
                req.state.orders.add(o);
                created.add(o);
            }
            for (Order o : created) {
                double amount = Double.parseDouble(o.order_amount);
                if (pdPay && Double.parseDouble(m.available_predeposit) >= amount) {
                    MemberHandlers.addBalance(req.state, m, BigDecimal.valueOf(-amount), "下单，支付预存款，订单号: " + o.order_sn);
                    markPaid(o, "predeposit");
                } else if (rcbPay && cardBalance(req.state, m) >= amount) {
                    MemberHandlers.addCardLog(req.state, m, money(-amount), "下单，支付充值卡余额，订单号: " + o.order_sn);
                    markPaid(o, "rcb");
                }
            }
            req.message = "下单成功";
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("pay_sn", paySn);
            r.put("payment_code", "online");
            return r;
        });

        // Member path. Field: pay_sn. What is left to pay under it: {pay_info: {pay_sn,
        // pay_amount, member_available_pd, member_paypwd}}. Refused with 12001 when every order
        // of it is paid already (the app then opens the order list).
        s.on("api/memberbuy/pay", req -> {
            Member m = req.member();
            double due = due(req, m, req.require("pay_sn"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("pay_sn", req.param("pay_sn"));
            info.put("pay_amount", money(due));
            info.put("member_available_pd", m.available_predeposit);
            info.put("member_paypwd", !m.member_paypwd.isEmpty());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("pay_info", info);
            return r;
        });

        // Member path. Fields: payment_code (alipay_app or wxpay_app), pay_sn of orders. The
        // parameters for the app's payment SDK in {content}: the Alipay order string, or the
        // WeChat pay request as JSON. The order is not paid by this.
        s.on("api/Memberpayment/pay_new_app", req -> {
            Member m = req.member();
            return payContent(req, req.require("pay_sn"), due(req, m, req.require("pay_sn")), "商城订单");
        });

        // Member path. As pay_new_app, for a balance top-up: pay_sn is a pdr_sn of the member's
        // unpaid PdRecharge.
        s.on("api/Memberpayment/pd_pay_app", req -> {
            PdRecharge r = recharge(req, req.member());
            return payContent(req, r.pdr_sn, Double.parseDouble(r.pdr_amount), "预存款充值");
        });

        // Member path. A top-up's WeChat pay request itself (PayResponBean), not wrapped in content.
        s.on("api/Memberpayment/pd_pay_app_wx", req -> {
            PdRecharge r = recharge(req, req.member());
            return wxRequest(r.pdr_sn);
        });

        // Member path. Fields: page, per_page (10), state_type ("" all, state_new unpaid,
        // state_pay paid, state_send shipped, state_noeval received and not evaluated). The
        // member's orders, newest first, a page at a time, grouped by pay_sn: {order_group_list:
        // [{pay_sn, add_time, order_list: [order]}], hasmore, page_total}.
        s.on("api/Memberorder/order_list", req -> {
            Member m = req.member();
            String type = req.param("state_type");
            List<Order> list = new ArrayList<>();
            for (Order o : req.state.orders) {
                if (o.buyer_id != m.member_id) continue;
                boolean keep = type.isEmpty() ? true
                        : type.equals("state_new") ? o.order_state == 10
                        : type.equals("state_pay") ? o.order_state == 20
                        : type.equals("state_send") ? o.order_state == 30
                        : type.equals("state_noeval") ? o.order_state == 40 && o.evaluation_state == 0
                        : unknownState(type);
                if (keep) list.add(o);
            }
            list.sort((a, b) -> a.add_time != b.add_time ? Long.compare(b.add_time, a.add_time) : b.order_id - a.order_id);
            int perPage = Math.max(1, req.intParam("per_page", 10));
            int page = Math.max(1, req.intParam("page", 1));
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Order o : ShopServer.page(list, page, perPage)) {
                Map<String, Object> group = groups.computeIfAbsent(o.pay_sn, k -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("pay_sn", o.pay_sn);
                    g.put("add_time", o.add_time);
                    g.put("order_list", new ArrayList<Map<String, Object>>());
                    return g;
                });
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> orders = (List<Map<String, Object>>) group.get("order_list");
                orders.add(orderRow(req.state, o));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("order_group_list", new ArrayList<>(groups.values()));
            r.put("hasmore", page * perPage < list.size());
            r.put("page_total", (list.size() + perPage - 1) / perPage);
            return r;
        });

        // Member path. Field: order_id. {order_info: the order as in order_list plus add_time as
        // text, payment_name, real_pay_amount (paid so far), order_message, extend_order_common
        // {reciver_name, reciver_info {phone, address}} and goods_list [{order_id, rec_id,
        // goods_id, goods_name, goods_price, goods_num, goods_image_url}]}.
        s.on("api/Memberorder/order_info", req -> {
            Order o = memberOrder(req, req.member());
            Map<String, Object> info = orderRow(req.state, o);
            info.put("add_time", date(o.add_time));
            info.put("real_pay_amount", o.order_state >= 20 ? o.order_amount : "0.00");
            info.put("order_message", o.order_message);
            Map<String, Object> reciver = new LinkedHashMap<>();
            reciver.put("phone", o.reciver_phone);
            reciver.put("address", o.reciver_address);
            Map<String, Object> common = new LinkedHashMap<>();
            common.put("reciver_name", o.reciver_name);
            common.put("reciver_info", reciver);
            info.put("extend_order_common", common);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (OrderGoods og : o.goods) {
                Map<String, Object> row = goodsRow(og);
                row.put("order_id", o.order_id);
                goods.add(row);
            }
            info.put("goods_list", goods);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("order_info", info);
            return r;
        });

        // Member path. Field: order_id. Cancels an unpaid order (state 0) and puts its goods
        // back in stock. Result: null.
        s.on("api/Memberorder/order_cancel", req -> {
            Order o = memberOrder(req, req.member());
            if (o.order_state != 10) throw new ApiException("该订单不能取消");
            o.order_state = 0;
            for (OrderGoods og : o.goods) {
                Goods g = req.state.goodsById(og.goods_id);
                if (g != null) g.goods_storage += og.goods_num;
            }
            req.message = "取消订单成功";
            return null;
        });

        // Member path. Field: order_id. The buyer has received a shipped order (state 40).
        s.on("api/Memberorder/order_receive", req -> {
            Order o = memberOrder(req, req.member());
            if (o.order_state != 30 || locked(req.state, o)) throw new ApiException("该订单不能确认收货");
            o.order_state = 40;
            o.finnshed_time = System.currentTimeMillis() / 1000;
            req.message = "收货成功";
            return null;
        });

        // Member path (GET). Field: order_id. Asks the store to ship a paid order; the time is
        // kept on the order. Result: null.
        s.on("api/Memberorder/appeal_save", req -> {
            Order o = memberOrder(req, req.member());
            if (o.order_state != 20) throw new ApiException("该订单不能催发货");
            o.remind_time = System.currentTimeMillis() / 1000;
            req.message = "已提醒卖家尽快发货";
            return null;
        });

        // Member path. Fields: order_id, buyer_message, refund_pic (a JSON array of uploaded file
        // names, "" for none). Asks a refund of a whole paid, unshipped order: a Refund record
        // (order_goods_id 0, refund_type 1, seller_state 1) that locks the order. Result: null.
        s.on("api/Memberrefund/refund_all_post", req -> {
            Member m = req.member();
            Order o = memberOrder(req, m);
            if (o.order_state != 20 || locked(req.state, o)) throw new ApiException("该订单不能申请退款");
            Refund r = new Refund();
            r.refund_id = ShopState.nextId(req.state.refunds, other -> other.refund_id);
            r.refund_sn = newSn(req.state, "3");
            r.order_id = o.order_id;
            r.order_goods_id = 0;
            r.buyer_id = m.member_id;
            r.refund_type = 1;
            r.refund_amount = o.order_amount;
            for (OrderGoods og : o.goods) r.goods_num += og.goods_num;
            r.reason_info = "取消订单，全部退款";
            r.buyer_message = req.param("buyer_message");
            List<String> pics = new ArrayList<>();
            if (req.has("refund_pic")) {
                for (JsonElement e : JsonParser.parseString(req.param("refund_pic")).getAsJsonArray()) {
                    if (!e.getAsString().isEmpty()) pics.add(e.getAsString());
                }
            }
            r.pic_info = String.join(",", pics);
            r.add_time = System.currentTimeMillis() / 1000;
            req.state.refunds.add(r);
            req.message = "退款申请已提交";
            return null;
        });

        // Member path. Field: order_id of a shipped order. {express_name, shipping_code, rec_inf
        // {recname, rectel, recaddr, img}, deliver_info [{time, context}] newest first}.
        s.on("api/Memberorder/search_deliver", req -> {
            Order o = memberOrder(req, req.member());
            if (o.shipping_code.isEmpty()) throw new ApiException("该订单暂无物流信息");
            String express = "";
            for (Express e : req.state.expresses) {
                if (e.express_id == o.shipping_express_id) express = e.express_name;
            }
            List<Map<String, Object>> steps = new ArrayList<>();
            if (o.order_state == 40) steps.add(step(o.finnshed_time, "已签收，签收人：" + o.reciver_name));
            steps.add(step(o.shipping_time, "卖家已发货，" + express + " 运单号 " + o.shipping_code));
            if (o.payment_time > 0) steps.add(step(o.payment_time, "买家已付款，等待卖家发货"));
            steps.add(step(o.add_time, "订单已提交"));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("recname", o.reciver_name);
            rec.put("rectel", o.reciver_phone);
            rec.put("recaddr", o.reciver_address);
            rec.put("img", "");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("express_name", express);
            r.put("shipping_code", o.shipping_code);
            r.put("rec_inf", rec);
            r.put("deliver_info", steps);
            return r;
        });

        // Member path. {address_list: [address]}, the default one first.
        s.on("api/memberaddress/address_list", req -> {
            Member m = req.member();
            List<Address> list = new ArrayList<>();
            for (Address a : req.state.addresses) {
                if (a.member_id == m.member_id) {
                    if ("1".equals(a.address_is_default)) list.add(0, a);
                    else list.add(a);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("address_list", list);
            return r;
        });

        // Member path. Fields: address_realname, address_mob_phone, city_id, area_id, area_info,
        // address_detail, address_is_default ("1": this one becomes the default; a member's
        // first address always does). Result: {address_id}.
        s.on("api/Memberaddress/address_add", req -> {
            Member m = req.member();
            Address a = new Address();
            for (Address o : req.state.addresses) a.address_id = Math.max(a.address_id, o.address_id);
            a.address_id++;
            a.member_id = m.member_id;
            fill(req, a);
            if (defaultAddress(req.state, m) == null) a.address_is_default = "1";
            setDefault(req.state, m, a);
            req.state.addresses.add(a);
            req.message = "添加成功";
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("address_id", a.address_id);
            return r;
        });

        // Member path. Fields: address_id and those of address_add. Result: null.
        s.on("api/Memberaddress/address_edit", req -> {
            Member m = req.member();
            Address a = memberAddress(req, m);
            fill(req, a);
            setDefault(req.state, m, a);
            req.message = "修改成功";
            return null;
        });

        // Member path. Field: address_id. When the default goes, the member's next address
        // becomes the default. Result: null.
        s.on("api/Memberaddress/address_del", req -> {
            Member m = req.member();
            Address a = memberAddress(req, m);
            req.state.addresses.remove(a);
            if ("1".equals(a.address_is_default)) {
                for (Address o : req.state.addresses) {
                    if (o.member_id == m.member_id) {
                        o.address_is_default = "1";
                        break;
                    }
                }
            }
            req.message = "删除成功";
            return null;
        });

        // No fields. {area_list: [{area_id, area_name, area_parent_id, area_deep}]}.
        s.on("api/Area/area_app", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("area_list", req.state.areas);
            return r;
        });
    }

    /**
     * Ships a paid order (the store's side, for tests): state 30 with the courier and waybill
     * number.
     */
    public static void ship(Order o, int expressId, String shippingCode) {
        o.order_state = 30;
        o.shipping_express_id = expressId;
        o.shipping_code = shippingCode;
        o.shipping_time = System.currentTimeMillis() / 1000;
    }

    static boolean unknownState(String type) {
        throw new ApiException("订单状态错误");
    }

    static String stateDesc(Order o) {
        switch (o.order_state) {
            case 0:
                return "已取消";
            case 10:
                return "待付款";
            case 20:
                return "待发货";
            case 30:
                return "待收货";
            default:
                return "交易完成";
        }
    }

    static String paymentName(String code) {
        switch (code) {
            case "predeposit":
                return "站内余额支付";
            case "rcb":
                return "充值卡支付";
            case "alipay_app":
                return "支付宝";
            case "wxpay_app":
                return "微信支付";
            default:
                return "在线付款";
        }
    }

    /** A refund asked and not yet decided locks the order. */
    static boolean locked(ShopState state, Order o) {
        for (Refund r : state.refunds) {
            if (r.order_id == o.order_id && r.seller_state == 1) return true;
        }
        return false;
    }

    /** One order as the order lists read it (OrderListBean). */
    static Map<String, Object> orderRow(ShopState state, Order o) {
        Store store = state.storeById(o.store_id);
        boolean locked = locked(state, o);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("order_id", o.order_id);
        r.put("order_sn", o.order_sn);
        r.put("pay_sn", o.pay_sn);
        r.put("store_id", String.valueOf(o.store_id));
        r.put("store_name", store == null ? "" : store.store_name);
        r.put("order_state", o.order_state);
        r.put("state_desc", stateDesc(o));
        r.put("order_amount", o.order_amount);
        r.put("shipping_fee", o.shipping_fee);
        r.put("add_time", o.add_time);
        r.put("payment_name", paymentName(o.payment_code));
        r.put("if_cancel", o.order_state == 10);
        r.put("if_pay", o.order_state == 10);
        r.put("if_refund_cancel", o.order_state == 20 && !locked);
        r.put("if_lock", locked);
        r.put("if_deliver", o.order_state >= 30 && !o.shipping_code.isEmpty());
        r.put("if_receive", o.order_state == 30 && !locked);
        r.put("if_evaluation", o.order_state == 40 && o.evaluation_state == 0 && !locked);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (OrderGoods og : o.goods) goods.add(goodsRow(og));
        r.put("extend_order_goods", goods);
        return r;
    }

    static Map<String, Object> goodsRow(OrderGoods og) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rec_id", og.rec_id);
        r.put("goods_id", og.goods_id);
        r.put("goods_name", og.goods_name);
        r.put("goods_price", og.goods_price);
        r.put("goods_num", og.goods_num);
        r.put("goods_image_url", og.goods_image);
        return r;
    }

    static Map<String, Object> step(long time, String context) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("time", date(time));
        r.put("context", context);
        return r;
    }

    static String date(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        return f.format(new Date(seconds * 1000));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The member's order named by order_id; refused when it is someone else's or unknown. */
    static Order memberOrder(Request req, Member m) {
        return memberOrder(req, m, req.intParam("order_id", 0));
    }

    static Order memberOrder(Request req, Member m, int orderId) {
        Order o = req.state.orderById(orderId);
        if (o == null || o.buyer_id != m.member_id) throw new ApiException("订单不存在");
        return o;
    }

    static void markPaid(Order o, String paymentCode) {
        o.order_state = 20;
        o.payment_code = paymentCode;
        o.payment_time = System.currentTimeMillis() / 1000;
    }

    /** What is left to pay of the member's orders under paySn; 12001 when nothing is. */
    static double due(Request req, Member m, String paySn) {
        boolean found = false;
        boolean unpaid = false;
        double due = 0;
        for (Order o : req.state.orders) {
            if (o.buyer_id != m.member_id || !paySn.equals(o.pay_sn)) continue;
            found = true;
            if (o.order_state == 10) {
                unpaid = true;
                due += Double.parseDouble(o.order_amount);
            }
        }
        if (!found) throw new ApiException("订单不存在");
        if (!unpaid) throw new ApiException(12001, "订单已支付或已取消");
        return due;
    }

    static PdRecharge recharge(Request req, Member m) {
        for (PdRecharge r : req.state.pd_recharges) {
            if (r.pdr_member_id == m.member_id && r.pdr_sn.equals(req.require("pay_sn"))) {
                if (r.pdr_payment_state != 0) throw new ApiException("该充值单已支付");
                return r;
            }
        }
        throw new ApiException("充值单不存在");
    }

    /** {content}: the Alipay order string (alipay_app) or the WeChat pay request as JSON (wxpay_app). */
    static Map<String, Object> payContent(Request req, String sn, double amount, String subject) {
        String code = req.require("payment_code");
        Map<String, Object> r = new LinkedHashMap<>();
        if (code.equals("alipay_app")) {
            // Unlike a real Alipay app pay order string, this one lacks the charset, sign_type,
            // timestamp and version parameters. Its sign is the hex of a Java string hash, not the
            // RSA signature Alipay expects. Alipay's SDK would refuse this string; only a billing
            // imitation in the app can take it.
            r.put("content", "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content="
                    + "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + money(amount) + "\",\"subject\":\"" + subject + "\"}"
                    + "&sign=" + Integer.toHexString((sn + amount).hashCode()));
        } else if (code.equals("wxpay_app")) {
            r.put("content", ShopServer.GSON.toJson(wxRequest(sn)));
        } else {
            throw new ApiException("不支持的支付方式");
        }
        return r;
    }

    /**
     * Unlike a real WeChat Pay app request, the prepayid here is built from the sn instead of
     * coming from WeChat's unified order. The sign is the upper-cased hex of a Java string hash,
     * not the 32-character MD5 or HMAC-SHA256 signature made with the merchant key. The real
     * WeChat SDK would not start a payment with these fields.
     */
    static Map<String, Object> wxRequest(String sn) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("appid", "wx0000000000000000");
        r.put("partnerid", "1900000109");
        r.put("prepayid", "wx" + sn);
        r.put("package", "Sign=WXPay");
        r.put("noncestr", Integer.toHexString(sn.hashCode()));
        r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("sign", Integer.toHexString(("wx" + sn).hashCode()).toUpperCase(Locale.ROOT));
        return r;
    }

    /** The goods named by cart_id and ifcart; refused when a line is not the member's or out of stock. */
    static List<BuyLine> buyLines(Request req, Member m) {
        boolean fromCart = req.intParam("ifcart", 0) == 1;
        List<BuyLine> lines = new ArrayList<>();
        for (String piece : req.require("cart_id").split(",")) {
            String[] parts = piece.trim().split("\\|");
            BuyLine line = new BuyLine();
            int id;
            try {
                id = Integer.parseInt(parts[0].trim());
                line.num = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            } catch (NumberFormatException e) {
                throw new ApiException("参数错误 cart_id");
            }
            if (fromCart) {
                CartLine cart = CartHandlers.memberLine(req, m, id);
                line.cartId = cart.cart_id;
                line.goods = req.state.goodsById(cart.goods_id);
                if (parts.length < 2) line.num = cart.goods_num;
            } else {
                line.goods = req.state.goodsById(id);
            }
            if (line.goods == null) throw new ApiException("商品已下架");
            if (line.num < 1) throw new ApiException("购买数量错误");
            if (line.num > line.goods.goods_storage) throw new ApiException(line.goods.goods_name + " 库存不足");
            lines.add(line);
        }
        return lines;
    }

    static Map<Integer, List<BuyLine>> byStore(List<BuyLine> lines) {
        Map<Integer, List<BuyLine>> stores = new LinkedHashMap<>();
        for (BuyLine line : lines) stores.computeIfAbsent(line.goods.store_id, k -> new ArrayList<>()).add(line);
        return stores;
    }

    static double goodsTotal(List<BuyLine> lines) {
        double total = 0;
        for (BuyLine line : lines) total += Double.parseDouble(line.goods.goods_price) * line.num;
        return Math.round(total * 100) / 100.0;
    }

    static double freight(List<BuyLine> lines) {
        double total = 0;
        for (BuyLine line : lines) total += Double.parseDouble(line.goods.goods_freight);
        return total;
    }

    /** An unused, unexpired voucher of the member for this store whose limit the goods reach. */
    static boolean usable(Voucher v, Member m, int storeId, double goodsTotal) {
        return v.voucher_owner_id == m.member_id && v.voucher_store_id == storeId && v.voucher_state == 1
                && v.voucher_end_date >= System.currentTimeMillis() / 1000
                && Double.parseDouble(v.voucher_limit) <= goodsTotal;
    }

    /** The member's card balance: the sum of their card log. */
    static double cardBalance(ShopState state, Member m) {
        double total = 0;
        for (RcbLog log : state.rcb_log) {
            if (log.member_id == m.member_id) total += Double.parseDouble(log.available_amount);
        }
        return Math.round(total * 100) / 100.0;
    }

    /**
     * The "|"-separated pieces of a ","-separated list by their store id, which is field storeField
     * of a piece; the value is the other first field ("storeId|message" with 0, "templateId|storeId|price"
     * with 1).
     */
    static Map<String, String> pieces(String text, int storeField) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String piece : text.split(",")) {
            String[] parts = piece.split("\\|", -1);
            if (parts.length >= 2) r.put(parts[storeField].trim(), parts[1 - storeField]);
        }
        return r;
    }

    static String newSn(ShopState state, String prefix) {
        long base = System.currentTimeMillis() * 10;
        String sn;
        int n = 0;
        do {
            sn = prefix + String.format(Locale.ROOT, "%015d", (base + n++) % 1_000_000_000_000_000L);
        } while (snTaken(state, sn));
        return sn;
    }

    static boolean snTaken(ShopState state, String sn) {
        for (Order o : state.orders) {
            if (sn.equals(o.order_sn) || sn.equals(o.pay_sn)) return true;
        }
        for (Refund r : state.refunds) {
            if (sn.equals(r.refund_sn)) return true;
        }
        return false;
    }

    static Address defaultAddress(ShopState state, Member m) {
        Address first = null;
        for (Address a : state.addresses) {
            if (a.member_id != m.member_id) continue;
            if ("1".equals(a.address_is_default)) return a;
            if (first == null) first = a;
        }
        return first;
    }

    static Address memberAddress(Request req, Member m) {
        for (Address a : req.state.addresses) {
            if (a.member_id == m.member_id && a.address_id == req.intParam("address_id", 0)) return a;
        }
        throw new ApiException("地址不存在");
    }

    static void fill(Request req, Address a) {
        a.address_realname = req.require("address_realname");
        a.address_mob_phone = req.require("address_mob_phone");
        a.area_info = req.require("area_info");
        a.address_detail = req.require("address_detail");
        a.area_id = req.intParam("area_id", 0);
        a.city_id = req.intParam("city_id", 0);
        if (a.area_id == 0) throw new ApiException("请选择所在地区");
        if (req.has("address_is_default")) a.address_is_default = "1".equals(req.param("address_is_default")) ? "1" : "0";
    }

    /** When a is the default, the member's other addresses are not. */
    static void setDefault(ShopState state, Member m, Address a) {
        if (!"1".equals(a.address_is_default)) return;
        for (Address o : state.addresses) {
            if (o.member_id == m.member_id && o != a) o.address_is_default = "0";
        }
    }
}
