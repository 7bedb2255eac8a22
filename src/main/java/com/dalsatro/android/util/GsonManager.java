/*
 * Lazily creates one Gson with default settings and returns that same instance on every call; the
 * synchronized getter keeps concurrent first calls from building two.
 */
package com.dalsatro.android.util;

import com.google.gson.Gson;

/**
 * One shared Gson with default settings.
 */
public class GsonManager {

    private static Gson gson;

    public static synchronized Gson getDefaultGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
