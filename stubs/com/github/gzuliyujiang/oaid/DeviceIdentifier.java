// Stand-in for the Android_CN_OAID library (no registry serves it): pseudo id from Build fields, a stored GUID, no OAID.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class DeviceIdentifier {
    private static final String PREFS_NAME = "device_identifier";
    private static final String KEY_GUID = "guid";

    private DeviceIdentifier() {
    }

    /**
     * Does nothing in this stub, unlike the library, where it starts the vendor OAID lookup whose
     * result getOAID returns.
     */
    public static void register(Application app) {
    }

    /**
     * Lower-case MD5 hex of BOARD, BRAND, DEVICE, HARDWARE, MANUFACTURER, MODEL and PRODUCT.
     */
    public static String getPseudoID() {
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(fields.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A random UUID made on the first call and kept in SharedPreferences, so later calls return
     * the same value.
     */
    public static String getGUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String guid = prefs.getString(KEY_GUID, null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_GUID, guid).apply();
        }
        return guid;
    }

    /**
     * Always empty: there is no vendor id service here.
     */
    public static String getOAID(Context context) {
        return "";
    }
}
