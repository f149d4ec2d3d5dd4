// Stand-in for the hjq Toaster library (no registry serves it): makes the toast and shows it.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public class ToastStrategy {
    private Application application;

    void registerStrategy(Application application) {
        this.application = application;
    }

    /** Override to change the toast; the default is a CustomToast. */
    public IToast createToast(Application application) {
        return new CustomToast(application);
    }

    /** Callers run on the main thread. */
    void showToast(CharSequence text) {
        IToast toast = createToast(application);
        toast.setText(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
