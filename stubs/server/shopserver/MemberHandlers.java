/*
 * Member-centre paths of the stub shop server (stand-in for the shop's server, which cannot be
 * had): what the Mine tab asks for when it shows a logged-in member.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import shopserver.ShopState.Member;

import java.util.LinkedHashMap;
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
            if (!info.has("member_pay_rank_cert_url")) info.add("member_pay_rank_cert_url", new JsonArray());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("member_info", info);
            return result;
        });

        // No fields. Result: {aggregate: {...}}: the member's balance and points, and the numbers
        // of favourites, vouchers and orders per state; lists the state does not hold count 0.
        s.on("api/Member/count_aggregate", req -> {
            Member m = req.member();
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("goods_num", 0);
            a.put("favorites_num", 0);
            a.put("voucher_num", 0);
            a.put("available_predeposit", m.available_predeposit);
            a.put("member_points", m.member_points);
            a.put("state_new_num", 0);
            a.put("state_pay_num", 0);
            a.put("state_send_num", 0);
            a.put("state_noeval_num", 0);
            a.put("refund_return_num", 0);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("aggregate", a);
            return result;
        });
    }
}
