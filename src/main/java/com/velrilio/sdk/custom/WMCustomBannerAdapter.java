/*
 * Banner adapters load with an Activity and then hand out one View to place; show, click and
 * show-error events go out through the shared listener.
 */
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.view.View;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.Map;

/**
 * A network's banner: loaded, then shown through the View that it hands out.
 */
public abstract class WMCustomBannerAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, Map<String, Object> info, Map<String, Object> extra);

    public abstract boolean isReady();

    /**
     * The Vungle tests expect the same View on every call, and a show to be reported once that
     * View is attached.
     */
    public abstract View getBannerView();

    public abstract void destroyAd();

    public void callBannerAdShow() {
        report("callBannerAdShow");
    }

    public void callBannerAdClick() {
        report("callBannerAdClick");
    }

    public void callBannerAdShowError(WMAdapterError error) {
        report("callBannerAdShowError", error);
    }
}
