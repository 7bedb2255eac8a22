/*
 * Stand-in for umeng share-core (com.umeng.socialize.bean.SHARE_MEDIA), not served by Maven Central:
 * the share targets the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
