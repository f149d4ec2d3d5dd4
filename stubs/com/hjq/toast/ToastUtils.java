// Stand-in for the hjq Toaster library (no registry serves it): static entry point that shows text as a toast.
package com.hjq.toast;

import android.app.Application;
import android.text.TextUtils;

public final class ToastUtils {
    private static ToastStrategy strategy;

    private ToastUtils() {
    }

    public static void init(Application application, ToastStrategy toastStrategy) {
        toastStrategy.registerStrategy(application);
        strategy = toastStrategy;
    }

    /**
     * Shows a new short toast with the text; null or empty text is ignored.
     */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        strategy.showToast(text);
    }
}
