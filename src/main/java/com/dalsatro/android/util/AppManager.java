/*
 * A lazily created singleton whose AppExit finishes every tracked activity through ActivityUtil.
 * Any exception is logged through LogUtil instead of being thrown.
 */
package com.dalsatro.android.util;

import android.content.Context;

/**
 * Exits the app by closing every activity that ActivityUtil tracks. The process itself is left
 * to the caller.
 */
public class AppManager {

    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        // The synchronized getter ensures that concurrent first calls still create only one
        // instance.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void AppExit(Context context) {
        try {
            ActivityUtil.closeAllActivity();
        } catch (Exception e) {
            LogUtil.i("AppManager", "AppExit failed: " + e);
        }
    }
}
