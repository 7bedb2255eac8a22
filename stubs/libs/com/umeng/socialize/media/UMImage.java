/*
 * Stand-in for umeng share-core (com.umeng.socialize.media.UMImage), not served by Maven Central:
 * an image to share, given as a URL, a drawable resource or a Bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Context context;
    private final String url;
    private final int resId;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this(context, url, 0, null);
    }

    public UMImage(Context context, int resId) {
        this(context, null, resId, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(context, null, 0, bitmap);
    }

    private UMImage(Context context, String url, int resId, Bitmap bitmap) {
        this.context = context;
        this.url = url;
        this.resId = resId;
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    /** True when the image has a source to send. */
    public boolean isValid() {
        return (url != null && !url.isEmpty()) || resId != 0 || (bitmap != null && !bitmap.isRecycled());
    }
}
