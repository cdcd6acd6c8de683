// Stand-in for Vungle's banner settings (an ad service, not rebuilt).
package com.vungle.warren;

public class BannerAdConfig {

    private AdConfig.AdSize adSize;

    public AdConfig.AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }

    public void setMuted(boolean muted) {
        // The stand-in plays no sound.
    }
}
