// Stand-in for the xlx voice-ad SDK (no registry serves it): the app id given to SpeechVoiceSdk.init.
package com.xlx.speech.voicereadsdk.bean;

public class VoiceConfig {
    private final String appId;

    private VoiceConfig(Builder builder) {
        appId = builder.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public VoiceConfig build() {
            return new VoiceConfig(this);
        }
    }
}
