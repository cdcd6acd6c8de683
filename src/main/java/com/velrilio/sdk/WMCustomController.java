/*
 * Defaults allow phone state and the Android id and supply no oaid, so an app overrides only what
 * it changes, such as isCanUsePhoneState returning false.
 */
package com.velrilio.sdk;

/**
 * What an app overrides to limit the identifiers that the SDK and the networks may read.
 */
public abstract class WMCustomController {

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    /**
     * An oaid that the developer supplies in place of the device's, or null for none.
     */
    public String getDevOaid() {
        return null;
    }
}
