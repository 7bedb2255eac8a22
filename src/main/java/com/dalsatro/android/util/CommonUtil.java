/*
 * Reads package data of the application held by Util: the version code, and a channel name from
 * manifest meta-data. Both fall back to a fixed value (0 or "") when no application is set or the
 * package manager call throws, so callers never see an exception.
 */
package com.dalsatro.android.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Facts about the installed app: its version code and its distribution channel.
 */
public class CommonUtil {

    /**
     * The installed versionCode, or 0 when it cannot be read.
     */
    public static int getVersionCode() {
        Application app = Util.getApplication();
        if (app == null) {
            return 0;
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            // From API 28, versionCode is deprecated in favour of getLongVersionCode. The int cast
            // keeps the low 32 bits, which hold the plain versionCode.
            if (Build.VERSION.SDK_INT >= 28) {
                return (int) info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The channel from the application meta-data "CHANNEL" (or "UMENG_CHANNEL"), or "" when
     * the manifest declares none.
     */
    public static String getChannelName() {
        Application app = Util.getApplication();
        if (app == null) {
            return "";
        }
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return "";
            }
            // Bundle.get returns a value of any type, so a numeric channel also works through
            // toString; for example, 123 gives "123".
            Object channel = metaData.get("CHANNEL");
            if (channel == null) {
                // "CHANNEL" wins when both keys are present; the second key is read only when the
                // first is absent.
                channel = metaData.get("UMENG_CHANNEL");
            }
            return channel == null ? "" : channel.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
