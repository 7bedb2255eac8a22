/*
 * Wraps ShareAction. Each share method builds a UMWeb or UMImage, then sets the platform and a
 * listener made by listener(), and starts the share from the stored activity. Only a reported
 * success reaches OnShareCallBack; errors and cancels end in a toast the caller never hears about.
 * WEIXIN and WEIXIN_CIRCLE are the two platforms that callers pass in.
 */
package com.dalsatro.android.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares links and images to WeChat (friends or Moments) through the umeng share API. The callback's
 * onComplete runs only when the platform reports success; an error or a cancel shows a toast.
 */
public class UmengUtil {

    public static final SHARE_MEDIA WEIXIN = SHARE_MEDIA.WEIXIN;
    public static final SHARE_MEDIA WEIXIN_CIRCLE = SHARE_MEDIA.WEIXIN_CIRCLE;

    public interface OnShareCallBack {
        void onComplete(SHARE_MEDIA platform);
    }

    /**
     * Held for this object's whole life, it is the context for every image and for each
     * ShareAction.
     */
    private final Activity activity;

    public UmengUtil(Activity activity) {
        this.activity = activity;
    }

    /** Shares a web link whose thumbnail is an image URL (no thumbnail when thumbUrl is empty). */
    public void share(SHARE_MEDIA platform, String title, String desc, String url, String thumbUrl,
                      OnShareCallBack callBack) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        if (!TextUtils.isEmpty(thumbUrl)) {
            web.setThumb(new UMImage(activity, thumbUrl));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener(callBack)).share();
    }

    /** Shares a web link whose thumbnail is a drawable resource. Note the order: desc before title. */
    public void share2(SHARE_MEDIA platform, String desc, String title, String url, int thumbRes,
                       OnShareCallBack callBack) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // A value of 0 means no resource, so the link is shared without a thumbnail.
        if (thumbRes != 0) {
            web.setThumb(new UMImage(activity, thumbRes));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener(callBack)).share();
    }

    /** Shares a picture. */
    public void shareImage(SHARE_MEDIA platform, Bitmap bitmap, OnShareCallBack callBack) {
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener(callBack)).share();
    }

    /**
     * A null callBack is accepted; a successful share then does nothing here beyond the platform's
     * own screens.
     */
    private UMShareListener listener(final OnShareCallBack callBack) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // onResult is the only path to the caller, so anything meant to follow a share
                // belongs in onComplete.
                if (callBack != null) {
                    callBack.onComplete(platform);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // A throwable without a message gives just the base failure text. With a message,
                // a full-width colon and the message are appended, for example "：timeout".
                String message = t == null ? null : t.getMessage();
                ToastUtil.showCenterToast("分享失败" + (TextUtils.isEmpty(message) ? "" : "：" + message));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // A cancel is reported to the user only; the callback is not called.
                ToastUtil.showCenterToast("分享已取消");
            }
        };
    }
}
