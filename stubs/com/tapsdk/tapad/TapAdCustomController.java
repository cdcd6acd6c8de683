// Stand-in for TapAd's privacy controller (an ad service, not rebuilt): everything is allowed
// unless the app overrides it.
package com.tapsdk.tapad;

public abstract class TapAdCustomController {

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
