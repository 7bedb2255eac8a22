/*
 * Stand-in for umeng share-core (com.umeng.socialize.utils.ContextUtil), not served by Maven Central:
 * hands out the application context that UMConfigure.init stored, or the current Application.
 */
package com.umeng.socialize.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextUtil {

    private static Context context;

    private ContextUtil() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    @SuppressLint("PrivateApi")
    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // no Application yet
            }
        }
        return context;
    }
}
