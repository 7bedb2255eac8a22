/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory). Billing is not
 * rebuilt: the IWXAPI it makes never reaches WeChat, and sendReq answers false (unpaid). Only a
 * test's own call WXAPIFactory.setPaidForTest(true) makes sendReq accept a complete request, which
 * then counts as a payment the user completed.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static volatile boolean paidForTest;

    private WXAPIFactory() {
    }

    /** Test hook: true makes sendReq accept (and count as paid) complete requests; false is the default. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req == null || !req.checkArgs() || registeredAppId == null || registeredAppId.isEmpty()) {
                    return false;
                }
                return paidForTest;
            }
        };
    }
}
