// Stand-in for the xlx voice-ad SDK (no registry serves it): keeps the config and hands out the ad manager.
package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;

import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

public final class SpeechVoiceSdk {
    private static final VoiceAdManager AD_MANAGER = new VoiceAdManager();
    private static VoiceConfig config;

    private SpeechVoiceSdk() {
    }

    /** Keeps the config for later loads. */
    public static void init(Context context, VoiceConfig voiceConfig) {
        config = voiceConfig;
    }

    public static VoiceAdManager getAdManger() {
        return AD_MANAGER;
    }

    static VoiceConfig getConfig() {
        return config;
    }
}
