// Stand-in for the TopOn ad SDK (no registry serves it): native ad requests; the placeholder ad
// loads on the main looper after makeAdRequest returns, and is then ready and reported.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private NativeAd readyAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    // Placeholder ads are not reported anywhere, so the scenario is not kept.
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    // The placeholder is laid out by the app's own views, so size hints are not kept.
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sourceStatusListener) {
        this.sourceStatusListener = sourceStatusListener;
    }

    public void makeAdRequest() {
        ATAdInfo adInfo = new ATAdInfo();
        AdError error = TextUtils.isEmpty(placementId) ? new AdError("No fill: the placement id is empty") : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    readyAd = new NativeAd(adInfo, new ATNativeMaterial("Ad placeholder",
                            "A placeholder ad for placement " + placementId, "Learn more"));
                }
                if (sourceStatusListener != null) {
                    sourceStatusListener.onAdSourceAttempt(adInfo);
                    if (error == null) {
                        sourceStatusListener.onAdSourceLoadFilled(adInfo);
                    } else {
                        sourceStatusListener.onAdSourceLoadFail(adInfo, error);
                    }
                }
                if (error == null) {
                    listener.onNativeAdLoaded();
                } else {
                    listener.onNativeAdLoadFail(error);
                }
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyAd != null);
    }

    // Hands the ready ad out once.
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        NativeAd nativeAd = readyAd;
        readyAd = null;
        return nativeAd;
    }
}
