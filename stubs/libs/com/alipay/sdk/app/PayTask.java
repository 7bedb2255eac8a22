/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). Billing is not rebuilt here:
 * payV2 never reaches Alipay and answers "not paid" (resultStatus 6001 with a memo; 4000 for an empty
 * order string). Only a test's own call PayTask.setPaidForTest(true) makes it answer paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: true makes later payV2 calls answer paid (9000); false (the default) unpaid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Returns the Alipay result map: "resultStatus", "memo" and "result". Blocks no longer than it
     * takes to build the answer; call it off the main thread like the real SDK.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.trim().isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息为空，支付失败");
            result.put("result", "");
        } else if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "支付未完成：当前版本未接入支付宝");
            result.put("result", "");
        }
        return result;
    }
}
