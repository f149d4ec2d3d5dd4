// Stand-in for the TopOn ad SDK (no registry serves it): a banner that shows a placeholder with a
// close view (content description "Close ad") inside itself.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Unlike the TopOn SDK, which gets its ads from ad networks, the stub answers loadAd on the main
 * looper without any request: an empty placement id reports a failure, and any other id reports
 * loaded and then at once shows a fixed placeholder with a new ATAdInfo.
 */
public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onBannerFailed(new AdError("No fill: the placement id is empty"));
                    return;
                }
                listener.onBannerLoaded();
                show(new ATAdInfo());
            }
        });
    }

    private void show(ATAdInfo adInfo) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Banner ad placeholder");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setPadding(24, 24, 24, 24);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerClicked(adInfo);
            }
        });
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(getContext());
        close.setText("×");
        close.setContentDescription("Close ad");
        close.setTextColor(Color.BLACK);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllViews();
                listener.onBannerClose(adInfo);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onBannerShow(adInfo);
    }
}
