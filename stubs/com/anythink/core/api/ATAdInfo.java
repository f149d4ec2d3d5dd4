// Stand-in for the TopOn ad SDK (no registry serves it): what is known about one shown ad.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ATAdInfo {
    private final double publisherRevenue;
    private final int networkFirmId;
    private final String showId;
    private final Map<String, Object> extInfoMap;

    // The stand-in's own placeholder ads: revenue 0.0123, network firm 0 and a new show id.
    public ATAdInfo() {
        this(0.0123, 0, UUID.randomUUID().toString(), new HashMap<>());
    }

    public ATAdInfo(double publisherRevenue, int networkFirmId, String showId, Map<String, Object> extInfoMap) {
        this.publisherRevenue = publisherRevenue;
        this.networkFirmId = networkFirmId;
        this.showId = showId;
        this.extInfoMap = extInfoMap;
    }

    // Revenue per thousand impressions.
    public double getEcpm() {
        return publisherRevenue * 1000;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getShowId() {
        return showId;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{showId=" + showId + ", networkFirmId=" + networkFirmId
                + ", publisherRevenue=" + publisherRevenue + ", extInfoMap=" + extInfoMap + "}";
    }
}
