/*
 * Holds payment parameters as strings read by Gson, each under its own field name except
 * packageValue; the class has no methods.
 */
package com.dalsatro.android.bean;

import com.google.gson.annotations.SerializedName;

public class PayResponBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, hence the annotation.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
