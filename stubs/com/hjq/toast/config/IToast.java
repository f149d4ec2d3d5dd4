// Stand-in for the hjq Toaster library (no registry serves it): one toast that ToastStrategy fills in and shows.
package com.hjq.toast.config;

public interface IToast {
    void setText(CharSequence text);

    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    void setDuration(int duration);

    void show();
}
