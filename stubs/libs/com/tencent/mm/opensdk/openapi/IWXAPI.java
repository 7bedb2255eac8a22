/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPI). Billing is not rebuilt
 * (see WXAPIFactory).
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /**
     * Sends a request to WeChat. In this build WeChat cannot be reached: returns false (nothing
     * sent, nothing paid) unless a test called WXAPIFactory.setPaidForTest(true).
     */
    boolean sendReq(BaseReq req);
}
