// Stand-in for the TopOn ad SDK (no registry serves it): a self-rendered placeholder native ad, with
// a close view (content description "Close ad") added to its ATNativeView by prepare.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;

/**
 * Unlike the TopOn SDK, which fills native ads from ad networks, the stub wraps fixed placeholder
 * texts; prepare wires the click views, adds its own close view and posts onAdImpressed without
 * checking visibility, and destory only sets a flag that silences these callbacks.
 */
public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(ATAdInfo adInfo, ATNativeMaterial material) {
        this.adInfo = adInfo;
        this.material = material;
    }

    /**
     * Fixed false, since the stub never hands out express ads.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void setNativeEventListener(ATNativeEventExListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    // Placeholder ads never download an app, so the listener is not kept.
    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        view.addView(selfRenderView);
    }

    public void prepare(ATNativeView view, ATNativePrepareInfo prepareInfo) {
        for (View clickView : prepareInfo.getClickViewList()) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!destroyed && eventListener != null) {
                        eventListener.onAdClicked(view, adInfo);
                    }
                }
            });
        }

        TextView close = new TextView(view.getContext());
        close.setText("×");
        close.setContentDescription("Close ad");
        close.setTextColor(Color.BLACK);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed && dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(view, adInfo);
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && eventListener != null) {
                    eventListener.onAdImpressed(view, adInfo);
                }
            }
        });
    }

    public void destory() {
        destroyed = true;
    }
}
