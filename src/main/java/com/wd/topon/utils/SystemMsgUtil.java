package com.wd.topon.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.wd.topon.BaseApp;

public class SystemMsgUtil {

    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //手机厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Boot time as epoch millis: now minus the time elapsed since boot.
     */
    public static long kaijiTime() {
        // For example, now at 1,000,000,000,000 ms with 3,600,000 ms since boot gives
        // 999,996,400,000. The two clocks are read separately, so results can differ by a few ms
        // between calls, and they shift if the wall clock is changed.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /**
     * First install time of this app as "yyyy-MM-dd HH:mm:ss"; "" if the package is not found.
     * Needs BaseApp to have been created.
     */
    public static String installedTime() {
        try {
            BaseApp app = BaseApp.getInstance();
            // Flags 0 read only the basic PackageInfo, which includes firstInstallTime.
            long firstInstallTime = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
            return Utils.ymdhmsTime(firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
