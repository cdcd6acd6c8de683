/*
 * Adapts Vungle banner ads to the mediation banner interface. loadAd maps the requested "WxH" size
 * to one of three Vungle banner sizes by width, then requests a banner and marks the adapter ready
 * once Vungle confirms it can play. getBannerView creates the Vungle banner view lazily, using the
 * placement and config stored by the last load. It forwards view, click and error events to the
 * base class, and destroyAd releases the view. getBannerView therefore depends on a prior
 * successful loadAd.
 */
package com.velrilio.vungle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.czhj.sdk.logger.SigmobLog;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;

import java.util.Map;

public class VungleBannerAdapter extends WMCustomBannerAdapter {


    /**
     * Set on each load that passes validation, and reused by getBannerView to build a view of the
     * same size.
     */
    private BannerAdConfig bannerAdConfig;
    /**
     * Null until getBannerView is called. It is reset to null on each successful load so the next
     * view is built for the new ad.
     */
    private VungleBanner vungleBannerAd;
    private String placement_id;
    /**
     * True only after a load confirmed playable. It is cleared at the start of every load and on
     * destroy.
     */
    private boolean isReady = false;

    @Override
    public void loadAd(Activity activity, Map<String, Object> info, Map<String, Object> extra) {
        try {
            //每次加载先重置状态
            isReady = false;
            AdConfig.AdSize adSize = null;
            try {
                // Expects "WidthxHeight" and selects a size by width alone. Example: "abc" has no
                // "x", so indexOf gives -1 and substring(0, -1) throws. The catch leaves adSize
                // null and the load fails below. A width that matches none of the three sizes also
                // leaves it null.
                String adSize_str = (String) extra.get("adSize");
                int adw = Integer.parseInt(adSize_str.substring(0, adSize_str.indexOf("x")));
                int adh = Integer.parseInt(adSize_str.substring(adSize_str.indexOf("x") + 1));//高度仅用于校验格式
                if (adw == AdConfig.AdSize.BANNER.getWidth()) {
                    adSize = AdConfig.AdSize.BANNER;
                } else if (adw == AdConfig.AdSize.BANNER_SHORT.getWidth()) {
                    adSize = AdConfig.AdSize.BANNER_SHORT;
                } else if (adw == AdConfig.AdSize.BANNER_LEADERBOARD.getWidth()) {
                    adSize = AdConfig.AdSize.BANNER_LEADERBOARD;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The placement id comes from extra, not from info.
            placement_id = (String) extra.get("placementId");

            // Both checks happen before any Vungle call, so a bad size never reaches the network.
            if (activity == null || adSize == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "loadAd with activity is null or adSize is error"));
                return;
            }

            bannerAdConfig = new BannerAdConfig();
            bannerAdConfig.setAdSize(adSize);
            bannerAdConfig.setMuted(true);

            if (!TextUtils.isEmpty(placement_id)) {
                SigmobLog.i(getClass().getSimpleName() + " loadAd " + placement_id + ":" + Vungle.isInitialized());

                // There is no wait for a pending init. If Vungle has not finished initializing,
                // the load fails immediately.
                if (Vungle.isInitialized()) {
                    Banners.loadBanner(placement_id, bannerAdConfig, new LoadAdCallback() {
                        @Override
                        public void onError(String id, VungleException e) {
                            SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onError id " + id);
                            callLoadFail(new WMAdapterError(e.getExceptionCode(), e.getLocalizedMessage()));
                        }

                        @Override
                        public void onAdLoad(String id) {
                            // A load event alone is not trusted. Only when canPlayAd confirms the
                            // same placement and size does the adapter become ready.
                            if (Banners.canPlayAd(placement_id, bannerAdConfig.getAdSize())) {
                                SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onAdLoad()");
                                isReady = true;
                                // Drops the reference to any earlier view so getBannerView builds
                                // one for the newly loaded ad.
                                vungleBannerAd = null;
                                callLoadSuccess();
                            } else {
                                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "Banners is onAdLoad but not canPlayAd id" + id));
                            }
                        }

                    });
                } else {
                    SigmobLog.i(getClass().getSimpleName() + " Vungle is not Initialized and isInitializing is false");
                    callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "Vungle is not Initialized and isInitializing is false"));
                }
            } else {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "Vungle placement_id is null"));
            }
        } catch (Throwable e) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public View getBannerView() {
        try {
            // The view is created once per load. Later calls return the same instance. If
            // getBanner throws, the error is printed and the current value, possibly null, is
            // returned.
            if (vungleBannerAd == null) {
                vungleBannerAd = Banners.getBanner(placement_id, bannerAdConfig, new PlayAdCallback() {
                    @Override
                    public void onAdRewarded(String s) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onAdRewarded()");
                    }

                    @Override
                    public void onAdLeftApplication(String s) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onAdLeftApplication()");
                    }

                    @Override
                    public void onAdStart(String s) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onAdStart()");
                    }

                    @Override
                    public void onAdViewed(String s) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onAdViewed()");
                        // An impression is reported when Vungle marks the ad viewed, not when it
                        // starts.
                        callBannerAdShow();
                    }

                    @Override
                    public void onAdEnd(String s) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onAdEnd:" + s);
                    }

                    @Override
                    public void onAdClick(String s) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onAdClick()");
                        callBannerAdClick();
                    }

                    @Override
                    public void onError(String s, VungleException e) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onError " + e.getLocalizedMessage());
                        // Playback errors after the view exists are reported as show errors, not
                        // load failures.
                        callBannerAdShowError(new WMAdapterError(e.getExceptionCode(), e.getLocalizedMessage()));
                    }

                    @Override
                    public void creativeId(String s) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " creativeId()");
                    }

                    @Override
                    public void onAdEnd(String s, boolean b, boolean b1) {
                        SigmobLog.i(VungleBannerAdapter.this.getClass().getSimpleName() + " onAdEnd()");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return vungleBannerAd;
    }

    @Override
    public void destroyAd() {
        // Does something only if a view was created. If a load succeeded but getBannerView was
        // never called, isReady and placement_id are left unchanged.
        if (vungleBannerAd != null) {
            vungleBannerAd.destroyAd();
            vungleBannerAd = null;
            isReady = false;
            placement_id = null;
        }
    }
}
