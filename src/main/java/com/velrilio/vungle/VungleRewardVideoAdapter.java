/*
 * Wraps one Vungle placement as a rewarded-video adapter for the mediation layer, following the
 * same flow as the interstitial adapter. loadAd takes the placement id from the server map, asks
 * the initialized Vungle SDK to load it, and reports the asynchronous result as a load success or
 * failure. isReady delegates to the SDK's canPlayAd for the stored id. showAd plays the id found
 * in the content map and forwards show, click, close, reward and play-error events. The placement
 * id field is the only shared state; destroyAd resets it.
 */
package com.velrilio.vungle;

import android.app.Activity;
import android.text.TextUtils;

import com.czhj.sdk.logger.SigmobLog;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;

import java.util.HashMap;
import java.util.Map;

public class VungleRewardVideoAdapter extends WMCustomRewardAdapter {

    /**
     * Set by loadAd and again by showAd, cleared by destroyAd; isReady treats null or empty as not
     * ready.
     */
    private String placement_id;


    @Override
    public void loadAd(Activity activity, Map<String, Object> localMap, Map<String, Object> serverMap) {

        try {
            // A missing key gives null and is rejected by the empty check; a value of another type
            // throws ClassCastException, which ends in the catch as a load failure.
            placement_id = (String) serverMap.get("placementId");
            if (!TextUtils.isEmpty(placement_id)) {
                SigmobLog.i(getClass().getSimpleName() + " loadAd " + placement_id + ":" + Vungle.isInitialized());
                // Initialization is not triggered here; if the SDK is not initialized yet, the
                // load fails immediately instead of waiting.
                if (Vungle.isInitialized()) {
                    Vungle.loadAd(placement_id, new LoadAdCallback() {
                        @Override
                        public void onAdLoad(String id) {

                            SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onAdLoad()");
                            // Called by the SDK after loadAd has returned, so the mediation layer
                            // learns of success asynchronously.
                            callLoadSuccess();
                        }

                        @Override
                        public void onError(String id, VungleException throwable) {

                            SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onError " + id);
                            // The Vungle exception code and localized message are forwarded as
                            // they are, rather than the generic ERROR_AD_ADAPTER_LOAD.
                            callLoadFail(new WMAdapterError(throwable.getExceptionCode(), throwable.getLocalizedMessage()));
                        }
                    });
                } else {
                    SigmobLog.i(getClass().getSimpleName() + " Vungle is not Initialized and isInitializing is false");
                    callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "Vungle is not Initialized and isInitializing is false"));
                }
            } else {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "Vungle unitId is null"));
            }

        } catch (Throwable e) {
            // Turns any throwable raised synchronously, including from Vungle.loadAd, into a load
            // failure so loadAd does not throw.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }


    @Override
    public boolean isReady() {

        // Without a stored id there is nothing to query, so false is returned without calling the
        // SDK.
        if (!TextUtils.isEmpty(placement_id)) {
            return Vungle.canPlayAd(placement_id);
        } else {
            return false;
        }
    }


    @Override
    public void showAd(Activity activity, HashMap<String, String> extras, Map<String, Object> contentMap) {

        try {
            // Replaces the id stored by loadAd with the one from the content map; later isReady
            // calls check this placement.
            placement_id = (String) contentMap.get("placementId");
            if (!TextUtils.isEmpty(placement_id)) {

                SigmobLog.i(getClass().getSimpleName() + " presentVideoAd " + placement_id);
                // Passes no ad config, only the placement and the callback that relays playback
                // events.
                Vungle.playAd(placement_id, null, new PlayAdCallback() {
                    @Override
                    public void creativeId(String s) {
                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " creativeId()");
                    }

                    @Override
                    public void onAdStart(String id) {
                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onAdStart()");
                        // Playback start is the moment reported as shown; onAdViewed, creativeId
                        // and onAdLeftApplication are only logged.
                        callVideoAdShow();
                    }

                    @Override
                    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                        // Only logs the completion flag; the close event comes from the
                        // single-argument onAdEnd, so it is not reported twice from here.
                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onAdEnd " + completed);
                    }

                    @Override
                    public void onAdEnd(String id) {
                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onAdEnd()");
                        callVideoAdClosed();
                    }

                    @Override
                    public void onAdClick(String id) {
                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onAdClick()");
                        callVideoAdClick();
                    }

                    @Override
                    public void onAdRewarded(String id) {

                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onAdRewarded()");
                        // The one behavioural difference from the interstitial adapter: the SDK's
                        // reward callback grants the reward, always passing true.
                        callVideoAdReward(true);
                    }

                    @Override
                    public void onAdLeftApplication(String id) {

                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onAdLeftApplication()");
                    }

                    @Override
                    public void onError(String id, VungleException throwable) {

                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onError " + throwable.getMessage());
                        // Play errors carry the SDK's exception code through unchanged, like load
                        // errors.
                        callVideoAdPlayError(new WMAdapterError(throwable.getExceptionCode(), throwable.getLocalizedMessage()));
                    }

                    @Override
                    public void onAdViewed(String id) {
                        SigmobLog.i(VungleRewardVideoAdapter.this.getClass().getSimpleName() + " onAdViewed()");
                    }
                });
            } else {
                // Without a placement id nothing is played and a play error is reported; the
                // message tells the caller to show only after a successful load.
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));

            }
        } catch (Throwable e) {
            // Any throwable from the cast or from Vungle.playAd is reported as a play error with
            // ERROR_AD_ADAPTER_PLAY rather than thrown.
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }


    }


    @Override
    public void destroyAd() {
        // Clearing the id makes isReady false until another loadAd or showAd stores one.
        placement_id = null;
    }

}
