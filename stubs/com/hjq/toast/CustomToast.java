// Stand-in for the hjq Toaster library (no registry serves it): an IToast backed by a real android.widget.Toast.
package com.hjq.toast;

import android.content.Context;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public class CustomToast implements IToast {
    /** How long the system shows a Toast.LENGTH_LONG toast, in ms. */
    private static final int SYSTEM_LONG_MS = 3500;

    private final Toast toast;
    private int shortDuration = 2000;
    private int longDuration = SYSTEM_LONG_MS;
    private int duration = Toast.LENGTH_SHORT;

    /** Must be created on a thread with a Looper (ToastStrategy does it on the main thread). */
    public CustomToast(Context context) {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public void setShortDuration(int ms) {
        shortDuration = ms;
    }

    public void setLongDuration(int ms) {
        longDuration = ms;
    }

    @Override
    public void setText(CharSequence text) {
        toast.setText(text);
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The system only knows short and long, so a chosen duration of 3500 ms or more shows as
     * Toast.LENGTH_LONG and anything shorter as Toast.LENGTH_SHORT.
     */
    @Override
    public void show() {
        int ms = duration == Toast.LENGTH_LONG ? longDuration : shortDuration;
        toast.setDuration(ms >= SYSTEM_LONG_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
