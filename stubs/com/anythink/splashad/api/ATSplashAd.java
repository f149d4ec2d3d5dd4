// Stand-in for the TopOn ad SDK (no registry serves it): a splash ad that shows a placeholder view
// in its container for one second.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private static final long SHOW_MILLIS = 1000;
    // The placeholder's display time ran out.
    private static final int DISMISS_TIME_OUT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    // Placeholder ads are not reported anywhere, so the scenario is not kept.
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    // The placeholder fills whatever container it is shown in, so size hints are not kept.
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onNoAdError(new AdError("No fill: the placement id is empty"));
                } else {
                    ready = true;
                    listener.onAdLoaded(false);
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo adInfo = new ATAdInfo();
        TextView placeholder = new TextView(activity);
        placeholder.setText("Splash ad placeholder");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.WHITE);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(adInfo);
            }
        });
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(adInfo);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(placeholder);
                listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo(DISMISS_TIME_OUT));
            }
        }, SHOW_MILLIS);
    }
}
