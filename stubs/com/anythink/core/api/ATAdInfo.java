// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.core.api;

import java.util.UUID;

/** One show of an ad: each instance has a fresh showId. */
public class ATAdInfo {
    private final String showId = UUID.randomUUID().toString();
    private final String format;
    private final int firmId;
    private final String networkPlacementId;
    private final double ecpm;

    public ATAdInfo(String format, int firmId, String networkPlacementId, double ecpm) {
        this.format = format;
        this.firmId = firmId;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
    }

    public String getShowId() { return showId; }
    public double getEcpm() { return ecpm; }
    /** Revenue of this one show: ecpm / 1000. */
    public Double getPublisherRevenue() { return ecpm / 1000; }
    public int getNetworkFirmId() { return firmId; }
    public String getTopOnAdFormat() { return format; }
    public String getNetworkPlacementId() { return networkPlacementId; }

    @Override
    public String toString() {
        return "ATAdInfo{showId=" + showId + ", format=" + format + ", networkFirmId=" + firmId
                + ", networkPlacementId=" + networkPlacementId + ", ecpm=" + ecpm + "}";
    }
}
