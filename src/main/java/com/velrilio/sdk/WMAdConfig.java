/*
 * Carries the app's WMCustomController to the SDK through WindMillAd.setAdConfig; the controller
 * stays null until set.
 */
package com.velrilio.sdk;

/**
 * The app's settings for the SDK.
 */
public class WMAdConfig {

    private WMCustomController customController;

    public WMCustomController getCustomController() {
        return customController;
    }

    public void setCustomController(WMCustomController customController) {
        this.customController = customController;
    }
}
