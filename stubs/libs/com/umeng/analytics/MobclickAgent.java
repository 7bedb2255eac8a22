/*
 * Stand-in for umeng analytics (com.umeng.analytics.MobclickAgent); the served umsdk:common AAR fails
 * bytecode verification on this JVM. Nothing leaves the device: the calls are counted in memory
 * (and logged when UMConfigure.setLogEnabled(true)).
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private static final String TAG = "MobclickAgent";
    private static PageMode pageMode = PageMode.AUTO;
    private static final Map<String, Integer> counts = new HashMap<>();

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode == null ? PageMode.AUTO : mode;
        record("mode:" + pageMode);
    }

    public static void onResume(Context context) {
        record("resume:" + (context == null ? "null" : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        record("pause:" + (context == null ? "null" : context.getClass().getSimpleName()));
    }

    public static void onPageStart(String viewName) {
        record("pageStart:" + viewName);
    }

    public static void onPageEnd(String viewName) {
        record("pageEnd:" + viewName);
    }

    private static synchronized void record(String key) {
        Integer n = counts.get(key);
        counts.put(key, n == null ? 1 : n + 1);
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, key + " x" + counts.get(key));
        }
    }
}
