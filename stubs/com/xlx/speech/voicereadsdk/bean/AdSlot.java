// Stand-in for the xlx voice-ad SDK (no registry serves it): the ad request (resource id, media extra).
package com.xlx.speech.voicereadsdk.bean;

/**
 * Holds only the resource id and media extra; the builder drops user id and nickname.
 */
public class AdSlot {
    private final String mediaExtra;
    private final String resourceId;

    private AdSlot(Builder builder) {
        mediaExtra = builder.mediaExtra;
        resourceId = builder.resourceId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getResourceId() {
        return resourceId;
    }

    public static class Builder {
        private String mediaExtra;
        private String resourceId;

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setNickname(String nickname) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
