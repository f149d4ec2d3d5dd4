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

    private AdSlot loadedSlot;

    VoiceAdManager() {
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
     * first callback, so isReady() is already false inside them. Callers check isReady() first.
     */
    public void showVoiceAd(Context context, VoiceAdListener listener) {
        AdSlot slot = loadedSlot;
        loadedSlot = null;
        listener.onAdShow();
        listener.onRewardVerify("reward", "1", slot.getMediaExtra());
        listener.onAdClose();
    }
}
