/*
 * Stand-in for umeng share-core (com.umeng.socialize.ShareAction), not served by Maven Central.
 * Sharing needs the WeChat SDK and app, which this build does not have: share() checks what it can
 * (platform, media, WeChat app id, WeChat installed) and always reports onStart followed by onError
 * with the reason. It never reports success.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final String reason = failureReason();
        final UMShareListener callback = listener;
        // With no callback set, this stub does nothing at all, whereas umeng's real share() still
        // sends the content to the chosen platform without a listener.
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(target);
                callback.onError(target, new Throwable(reason));
            }
        });
    }

    private String failureReason() {
        if (platform == null) {
            return "未选择分享平台";
        }
        if (web == null && (image == null || !image.isValid())) {
            return "没有可分享的内容";
        }
        if (web != null && (web.toUrl() == null || web.toUrl().isEmpty())) {
            return "分享链接为空";
        }
        String appId = PlatformConfig.getWeixinAppId();
        if (appId == null || appId.isEmpty() || appId.startsWith("YOUR_")) {
            return "未配置微信 AppID，无法分享到微信";
        }
        if (!isWeChatInstalled()) {
            return "没有安装微信";
        }
        return "当前版本未接入微信分享";
    }

    private boolean isWeChatInstalled() {
        if (activity == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
