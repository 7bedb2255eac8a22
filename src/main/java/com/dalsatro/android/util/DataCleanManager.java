/*
 * Sums the file sizes under the internal cache directory, plus the external one when external
 * storage is mounted, and formats the total. clearAllCache deletes the contents of the same
 * directories. Both walk the directory trees recursively.
 */
package com.dalsatro.android.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears the app's cache directories (internal, and external when mounted).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only in the MEDIA_MOUNTED state. getExternalCacheDir may still
        // return null, which getFolderSize reads as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes what the cache directories hold; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A recursive sum of file lengths. Directories add nothing themselves, and a null listFiles
     * result, as from an unreadable directory, counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory. A
            // failed delete is ignored, and the walk goes on.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * 0 gives "0MB"; otherwise two decimals in KB, MB or GB, e.g. "1.50MB".
     */
    private static String getFormatSize(long size) {
        if (size <= 0) {
            return "0MB";
        }
        // Sizes under 1 KB still take the KB branch; for example, 512 bytes gives "0.50KB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            return format(kiloByte) + "KB";
        }
        // For example, 1,572,864 bytes is 1536 KB, too large for the KB branch, then 1.5 MB,
        // giving "1.50MB".
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return format(megaByte) + "MB";
        }
        return format(megaByte / 1024) + "GB";
    }

    private static String format(double value) {
        // Going through Double.toString makes HALF_UP round the printed decimal rather than the
        // double's binary expansion, so 1.005 gives "1.01". toPlainString avoids exponent
        // notation.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
