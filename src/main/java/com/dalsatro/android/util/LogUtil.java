/*
 * Writes info logs only while the static switch is on. The switch starts off, so nothing is logged
 * until setIsLog(true).
 */
package com.dalsatro.android.util;

import android.util.Log;

/**
 * Info logging that is written only after setIsLog(true).
 */
public class LogUtil {

    private static boolean isLog = false;

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void i(String tag, String msg) {
        if (isLog) {
            // String.valueOf makes a null message print as "null".
            Log.i(tag, String.valueOf(msg));
        }
    }
}
