/*
 * Copies the server-signed fields of PayResponBean into a WeChat PayReq, registers the app id, and
 * sends the request through IWXAPI. A true result from sendReq posts EventPaySuccess on the
 * default EventBus. A false result shows a toast whose wording depends on whether checkArgs finds
 * the request complete.
 */
package com.dalsatro.android.util;

import android.app.Activity;

import com.dalsatro.android.bean.EventPaySuccess;
import com.dalsatro.android.bean.PayResponBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a WeChat app payment from the parameters the shop server signed (PayResponBean). When
 * WeChat accepts and completes the payment, EventPaySuccess is posted (OrderPayActivity listens for
 * it); otherwise a toast says the order is still unpaid. This build carries the WeChat SDK
 * stand-in, which never reaches WeChat, so the order stays unpaid unless a test declared it paid
 * (WXAPIFactory.setPaidForTest).
 */
public class PayUtils {

    private final IWXAPI api;

    public PayUtils(Activity activity) {
        // The app id is left null here; turnToWXPay registers the id the server returned before
        // each send.
        this.api = WXAPIFactory.createWXAPI(activity, null);
    }

    public void turnToWXPay(PayResponBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.packageValue = bean.packageValue;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        api.registerApp(req.appId);
        if (api.sendReq(req)) {
            EventBus.getDefault().post(new EventPaySuccess());
        } else {
            // checkArgs picks the message: with complete fields, WeChat could not be opened; with
            // missing fields, the payment data was incomplete. Both say the order is unpaid.
            ToastUtil.showCenterToast(req.checkArgs() ? "无法调起微信支付，订单未支付" : "支付信息不完整，订单未支付");
        }
    }
}
