package com.wd.topon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

import java.util.Arrays;

/**
 * Binds a self-rendered native ad into the app's layout: native_title, native_desc and native_cta
 * get the ad's texts and become its click views, native_cta its CTA view.
 */
public class SelfRenderViewUtil {

    /**
     * context is not read. selfRenderView must contain all three ids, or setText throws
     * NullPointerException.
     */
    public static void bindSelfRenderView(Context context, ATNativeMaterial adMaterial, View selfRenderView, ATNativePrepareInfo nativePrepareInfo) {
        TextView titleView = selfRenderView.findViewById(R.id.native_title);
        TextView descView = selfRenderView.findViewById(R.id.native_desc);
        TextView ctaView = selfRenderView.findViewById(R.id.native_cta);

        titleView.setText(adMaterial.getTitle());
        descView.setText(adMaterial.getDescriptionText());
        ctaView.setText(adMaterial.getCallToActionText());

        // Clicks are registered on these three views only, not on the rest of the layout.
        nativePrepareInfo.setClickViewList(Arrays.asList(titleView, descView, ctaView));
        nativePrepareInfo.setCtaView(ctaView);
    }
}
