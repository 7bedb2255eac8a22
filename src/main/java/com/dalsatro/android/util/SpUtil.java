/*
 * Each call looks up the private preferences file through the current application. While Util has
 * no application, reads return the defaults and writes are dropped. Writes use apply, which
 * updates memory at once and saves to disk in the background, without reporting failure.
 */
package com.dalsatro.android.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one SharedPreferences file of the application from
 * Util.getApplication(). Missing keys read as "" and false.
 */
public class SpUtil {

    private static final String NAME = "dalsatro_sp";

    private static SharedPreferences getSp() {
        Application app = Util.getApplication();
        // MODE_PRIVATE limits the file to this app, and the system keeps the SharedPreferences
        // object in memory, so repeated lookups stay cheap.
        return app == null ? null : app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        SharedPreferences sp = getSp();
        if (sp == null) {
            return "";
        }
        String value = sp.getString(key, "");
        return value == null ? "" : value;
    }

    public static boolean getBoolean(String key) {
        SharedPreferences sp = getSp();
        // The short-circuit returns false without touching sp when no application is set.
        return sp != null && sp.getBoolean(key, false);
    }

    public static void setString(String key, String value) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static void removeByKey(String key) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            // Removing a key makes later reads return the defaults again: "" or false.
            sp.edit().remove(key).apply();
        }
    }
}
