/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelbase.BaseReq): a request sent with
 * IWXAPI.sendReq. Billing is not rebuilt (see WXAPIFactory).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** Whether the request has what it needs to be sent. */
    public abstract boolean checkArgs();
}
