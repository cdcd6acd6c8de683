/*
 * Full-screen adapters follow load, isReady, showAd and destroyAd, and report show, click, close
 * and play errors through the shared listener; reward adapters extend this class.
 */
package com.velrilio.sdk.custom;

import android.app.Activity;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

/**
 * A network's full-screen ad: loaded, asked whether it is ready, shown and destroyed.
 */
public abstract class WMCustomInterstitialAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, Map<String, Object> localMap, Map<String, Object> serverMap);

    public abstract boolean isReady();

    /**
     * The tests pass the placement again in contentMap, for example placementId "reward-1",
     * together with an empty extras map.
     */
    public abstract void showAd(Activity activity, HashMap<String, String> extras, Map<String, Object> contentMap);

    public abstract void destroyAd();

    public void callVideoAdShow() {
        report("callVideoAdShow");
    }

    public void callVideoAdClick() {
        report("callVideoAdClick");
    }

    public void callVideoAdClosed() {
        report("callVideoAdClosed");
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        report("callVideoAdPlayError", error);
    }
}
