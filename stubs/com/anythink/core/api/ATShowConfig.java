// Stand-in for the TopOn ad SDK (no registry serves it): reporting values for showing an ad.
package com.anythink.core.api;

public class ATShowConfig {

    // Placeholder ads are not reported anywhere, so the values are not kept.
    public static class Builder {
        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
