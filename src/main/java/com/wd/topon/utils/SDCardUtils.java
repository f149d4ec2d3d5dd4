package com.wd.topon.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class SDCardUtils {

    /**
     * Available and total RAM, e.g. "可用/总共: 1.50 GB/3.00 GB".
     */
    public static String getRAMInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills mi in place, with availMem and totalMem in bytes.
        am.getMemoryInfo(mi);
        return format(context, mi.availMem, mi.totalMem);
    }

    /**
     * Available and total space in the same form as getRAMInfo. type 0 is the data directory,
     * any other value the external storage directory.
     */
    public static String getStorageInfo(Context context, int type) {
        // Any type other than 0, negatives included, selects external storage.
        File path = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(path.getPath());
        return format(context, statFs.getAvailableBytes(), statFs.getTotalBytes());
    }

    private static String format(Context context, long available, long total) {
        // formatFileSize follows the context's locale and, from API 26, uses 1000-based units.
        return "可用/总共: " + Formatter.formatFileSize(context, available) + "/" + Formatter.formatFileSize(context, total);
    }
}
