// Stand-in for the xlx voice-ad SDK (no registry serves it): events of VoiceAdManager.showVoiceAd.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdListener {
    void onAdError(int code);

    void onAdShow();

    void onAdClose();

    void onRewardVerify(String rewardName, String amount, String eventValue);
}
