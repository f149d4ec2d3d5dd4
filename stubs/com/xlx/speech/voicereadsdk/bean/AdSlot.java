// Stand-in for the xlx voice-ad SDK (no registry serves it): the ad request (resource id, user, media extra).
package com.xlx.speech.voicereadsdk.bean;

public class AdSlot {
    private final String mediaExtra;
    private final String userId;
    private final String resourceId;
    private final String nickname;

    private AdSlot(Builder builder) {
        mediaExtra = builder.mediaExtra;
        userId = builder.userId;
        resourceId = builder.resourceId;
        nickname = builder.nickname;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getUserId() {
        return userId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getNickname() {
        return nickname;
    }

    public static class Builder {
        private String mediaExtra;
        private String userId;
        private String resourceId;
        private String nickname;

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
