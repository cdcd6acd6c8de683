/*
 * Keeps app-wide ad settings in one instance that is built at class load and reached through
 * sharedAds: the config, the custom field map and the consent flag. Setters only replace
 * references, with no locking, so the tests reset the instance after use.
 */
package com.velrilio.sdk;

import java.util.Map;

/**
 * The SDK's one shared instance: it holds what the app set for all ads.
 */
public class WindMillAd {

    private static final WindMillAd sharedAds = new WindMillAd();

    private WMAdConfig adConfig;
    private Map<String, Object> customMap;
    /**
     * Defaults to true; the Vungle tests expect false to be pushed to Vungle as opted out on the
     * next init.
     */
    private boolean canCollectPersonalInformation = true;

    public static WindMillAd sharedAds() {
        return sharedAds;
    }

    public WMAdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(WMAdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * The app's own fields, sent with the tracking points.
     */
    public Map<String, Object> getCustomMap() {
        return customMap;
    }

    public void setCustomMap(Map<String, Object> customMap) {
        this.customMap = customMap;
    }

    /**
     * Whether the user allows personal information to be collected; allowed until the app says no.
     */
    public boolean canCollectPersonalInformation() {
        return canCollectPersonalInformation;
    }

    public void setCanCollectPersonalInformation(boolean canCollectPersonalInformation) {
        this.canCollectPersonalInformation = canCollectPersonalInformation;
    }
}
