package com.wd.topon;

import android.content.Context;

import com.hjq.toast.ToastUtils;

/**
 * Shows text through the toast set up in BaseApp.onCreate, so ToastUtils must be initialised first.
 */
public class TToastNew {

    /**
     * Same behaviour as show(Context, String).
     */
    public static void show(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * The context is not used; the toast always goes through the application-wide ToastUtils.
     */
    public static void show(Context context, String msg) {
        ToastUtils.show(msg);
    }
}
