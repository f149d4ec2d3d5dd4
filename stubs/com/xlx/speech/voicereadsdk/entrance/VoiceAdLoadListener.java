// Stand-in for the xlx voice-ad SDK (no registry serves it): result of VoiceAdManager.loadVoiceAd.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadSuccess(String extra);

    void onAdLoadError(int code, String message);
}
