package com.wd.topon.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * True while the activity can still be used: not null, not finishing and not destroyed.
     */
    public static boolean isZc(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info.
     */
    public static boolean isApkInDebug(Context context) {
        // The tests set this flag to make ads report status 4 at once.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    //复制到剪贴板
    public static void numCopy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the text argument is what gets pasted.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Formats epoch millis as "yyyy-MM-dd HH:mm:ss" in the default time zone.
     */
    public static String ymdhmsTime(long time) {
        // Created per call because SimpleDateFormat is not thread-safe and must not be shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex characters.
     */
    public static String stringToMD5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The high nibble goes first, and & 0xf drops sign extension. For example, byte -1
                // gives "ff". forDigit yields lowercase letters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to be thrown.
            throw new IllegalStateException("MD5 not available", e);
        }
    }
}
