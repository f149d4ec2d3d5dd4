// Stand-in for the TopOn ad SDK (no registry serves it): the native ad container apps put in layouts.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

public class ATNativeView extends ATNativeAdView {

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
