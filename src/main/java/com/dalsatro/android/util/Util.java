/*
 * Keeps the Application in a static field so that helpers without a Context can reach one. Also
 * wraps two system services, the keyboard and the clipboard. initialize must run before
 * getApplication is useful.
 */
package com.dalsatro.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Holds the Application for the helpers that need a Context, and small system actions.
 */
public class Util {

    /**
     * Null until initialize is called, so getApplication returns null before then.
     */
    private static Application application;

    public static void initialize(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Hides the soft keyboard of the foreground activity, if there is one.
     */
    public static void closeSoftKeyboard() {
        // Returns early when ActivityUtil reports no top activity or the activity has no window
        // yet.
        Activity activity = ActivityUtil.getTopActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still identifies the window whose
        // keyboard should close.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Flags 0 hides the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts the text on the system clipboard as plain text.
     */
    public static void copyTextToSystem(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A null text is stored as an empty clip rather than skipped, so the previous
            // clipboard content is always replaced.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
