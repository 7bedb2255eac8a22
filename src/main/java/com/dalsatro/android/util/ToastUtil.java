/*
 * Checks that a message and the application are present, moves to the main thread when needed, and
 * then shows a short centred toast.
 */
package com.dalsatro.android.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts in the middle of the screen, through the application context. An empty or null
 * message shows nothing; calls from other threads are moved to the main thread.
 */
public class ToastUtil {

    public static void showCenterToast(final String msg) {
        final Application app = Util.getApplication();
        if (app == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Off the main thread, the call reposts itself to the main looper. The repeated call
        // passes this check and shows the toast.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showCenterToast(msg);
                }
            });
            return;
        }
        // Using the application context means the toast does not hold on to the calling activity.
        Toast toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
