// Stand-in for the xlx voice-ad SDK (no registry serves it): loads and shows a voice ad, synchronously and offline.
package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;
import android.text.TextUtils;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

public class VoiceAdManager {
    /** Load failed: SpeechVoiceSdk.init has not run with a non-empty app id. */
    public static final int ERROR_NOT_INITIALIZED = 40001;
    /** Load failed: the AdSlot has no resource id. */
    public static final int ERROR_NO_RESOURCE_ID = 40002;
    /** Show failed: no ad is loaded (never loaded, or already shown). */
    public static final int ERROR_NOT_READY = 40003;

    public static final String REWARD_NAME = "reward";
    public static final String REWARD_AMOUNT = "1";

    private AdSlot loadedSlot;
    // The listener of the ad being shown, which the SDK reports to for the ad's lifetime.
    private VoiceAdListener showListener;

    VoiceAdManager() {
    }

    synchronized void reset() {
        loadedSlot = null;
    }

    public void loadVoiceAd(Context context, AdSlot adSlot, VoiceAdLoadListener listener) {
        VoiceConfig config = SpeechVoiceSdk.getConfig();
        int code = 0;
        String message = null;
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            code = ERROR_NOT_INITIALIZED;
            message = "SDK not initialized: SpeechVoiceSdk.init needs a non-empty app id";
        } else if (adSlot == null || TextUtils.isEmpty(adSlot.getResourceId())) {
            code = ERROR_NO_RESOURCE_ID;
            message = "AdSlot has no resource id";
        }
        synchronized (this) {
            loadedSlot = code == 0 ? adSlot : null;
        }
        if (listener == null) {
            return;
        }
        if (code == 0) {
            listener.onAdLoadSuccess("resourceId=" + adSlot.getResourceId());
        } else {
            listener.onAdLoadError(code, message);
        }
    }

    public synchronized boolean isReady() {
        return loadedSlot != null;
    }

    /**
     * Calls onAdShow, onRewardVerify and onAdClose in that order. The ad is used up before the
     * first callback, so isReady() is already false inside them.
     */
    public void showVoiceAd(Context context, VoiceAdListener listener) {
        AdSlot slot;
        synchronized (this) {
            slot = loadedSlot;
            loadedSlot = null;
        }
        showListener = listener;
        if (listener == null) {
            return;
        }
        if (slot == null) {
            showListener.onAdError(ERROR_NOT_READY);
            return;
        }
        showListener.onAdShow();
        showListener.onRewardVerify(REWARD_NAME, REWARD_AMOUNT, slot.getMediaExtra());
        showListener.onAdClose();
    }
}
