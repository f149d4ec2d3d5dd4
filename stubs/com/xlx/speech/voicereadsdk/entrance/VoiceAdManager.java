// Stand-in for the xlx voice-ad SDK (no registry serves it): loads and shows a voice ad, synchronously and offline.
package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;
import android.text.TextUtils;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

public class VoiceAdManager {
    /** Load failed: SpeechVoiceSdk.init has not run with a non-empty app id. */
    private static final int ERROR_NOT_INITIALIZED = 40001;
    /** Load failed: the AdSlot has no resource id. */
    private static final int ERROR_NO_RESOURCE_ID = 40002;
    /** Show failed: no ad is loaded (never loaded, or already shown). */
    private static final int ERROR_NOT_READY = 40003;

    private AdSlot loadedSlot;
    // The listener of the ad being shown, which the SDK reports to for the ad's lifetime.
    private VoiceAdListener showListener;

    VoiceAdManager() {
    }

    void reset() {
        loadedSlot = null;
    }

    public void loadVoiceAd(Context context, AdSlot adSlot, VoiceAdLoadListener listener) {
        VoiceConfig config = SpeechVoiceSdk.getConfig();
        loadedSlot = null;
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            listener.onAdLoadError(ERROR_NOT_INITIALIZED, "SDK not initialized: SpeechVoiceSdk.init needs a non-empty app id");
        } else if (adSlot == null || TextUtils.isEmpty(adSlot.getResourceId())) {
            listener.onAdLoadError(ERROR_NO_RESOURCE_ID, "AdSlot has no resource id");
        } else {
            loadedSlot = adSlot;
            listener.onAdLoadSuccess("resourceId=" + adSlot.getResourceId());
        }
    }

    public boolean isReady() {
        return loadedSlot != null;
    }

    /**
     * Calls onAdShow, onRewardVerify and onAdClose in that order. The ad is used up before the
     * first callback, so isReady() is already false inside them.
     */
    public void showVoiceAd(Context context, VoiceAdListener listener) {
        AdSlot slot = loadedSlot;
        loadedSlot = null;
        showListener = listener;
        if (slot == null) {
            showListener.onAdError(ERROR_NOT_READY);
            return;
        }
        showListener.onAdShow();
        showListener.onRewardVerify("reward", "1", slot.getMediaExtra());
        showListener.onAdClose();
    }
}
