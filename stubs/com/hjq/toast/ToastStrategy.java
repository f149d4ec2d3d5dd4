// Stand-in for the hjq Toaster library (no registry serves it): makes the toast and shows it on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public class ToastStrategy {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;

    void registerStrategy(Application application) {
        this.application = application;
    }

    /** Override to change the toast; the default is a CustomToast. */
    public IToast createToast(Application application) {
        return new CustomToast(application);
    }

    /** Shows at once on the main thread; from other threads it is posted to the main looper. */
    void showToast(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doShow(text);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    doShow(text);
                }
            });
        }
    }

    private void doShow(CharSequence text) {
        IToast toast = createToast(application);
        toast.setText(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
