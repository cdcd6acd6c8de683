/*
 * Immutable description of one request, fixed at construction; in AdEventReporterTest, placement
 * "p1", type 1 and load id "load-1" reach the points as placement_id, adtype "1" and load_id.
 */
package com.velrilio.sdk;

/**
 * One ad request: its placement, ad type and load id (null before a load).
 */
public class WindMillAdRequest {

    private final String placementId;
    private final int adType;
    private final String loadId;

    public WindMillAdRequest(String placementId, int adType, String loadId) {
        this.placementId = placementId;
        this.adType = adType;
        this.loadId = loadId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getAdType() {
        return adType;
    }

    public String getLoadId() {
        return loadId;
    }
}
