package com.dalsatro.android.util;

import android.app.Activity;

import com.dalsatro.android.bean.EventPaySuccess;
import com.dalsatro.android.bean.PayResponBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Starts a WeChat app payment from the parameters the shop server signed (PayResponBean, read by
 * their JSON names, case and underscores aside: appid, partnerid, prepayid, package, noncestr,
 * timestamp, sign). When WeChat accepts and completes the payment, EventPaySuccess is posted
 * (OrderPayActivity listens for it); otherwise a toast says the order is still unpaid. This build
 * carries the WeChat SDK stand-in, which never reaches WeChat, so the order stays unpaid unless a
 * test declared it paid (WXAPIFactory.setPaidForTest).
 */
public class PayUtils {

    private final IWXAPI api;

    public PayUtils(Activity activity) {
        this.api = WXAPIFactory.createWXAPI(activity, null);
    }

    public void turnToWXPay(PayResponBean bean) {
        if (bean == null) {
            ToastUtil.showCenterToast("支付信息有误，请重试");
            return;
        }
        JsonObject params = GsonManager.getDefaultGson().toJsonTree(bean).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = text(params, "appid");
        req.partnerId = text(params, "partnerid");
        req.prepayId = text(params, "prepayid");
        req.packageValue = text(params, "package");
        if (req.packageValue == null) {
            req.packageValue = "Sign=WXPay";
        }
        req.nonceStr = text(params, "noncestr");
        req.timeStamp = text(params, "timestamp");
        req.sign = text(params, "sign");
        api.registerApp(req.appId);
        if (api.sendReq(req)) {
            EventBus.getDefault().post(new EventPaySuccess());
        } else {
            ToastUtil.showCenterToast(req.checkArgs() ? "无法调起微信支付，订单未支付" : "支付信息不完整，订单未支付");
        }
    }

    /** The value of a JSON field, its name matched ignoring case and underscores ("app_id", "appId"). */
    private static String text(JsonObject params, String name) {
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            if (entry.getKey().replace("_", "").equalsIgnoreCase(name)) {
                JsonElement value = entry.getValue();
                if (value == null || value.isJsonNull()) {
                    return null;
                }
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
        }
        return null;
    }
}
