// Stand-in for the TopOn ad SDK (no registry serves it): SDK set-up, which records the app id.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class ATSDK {
    private static boolean initialized;
    private static String appId;

    // The stand-in makes no network requests, so there is nothing to log.
    public static void setNetworkLogDebug(boolean debug) {
    }

    /**
     * Fixed text here, not the SDK's own version name.
     */
    public static String getSDKVersionName() {
        return "stand-in 1.0";
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        initialized = true;
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", package " + context.getPackageName()
                + (initialized ? ", app id " + appId : ", SDK not initialised");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.deviceInfo(deviceInfo);
            }
        });
    }
}
