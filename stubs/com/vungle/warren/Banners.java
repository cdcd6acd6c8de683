// Stand-in for Vungle's banner calls (an ad service, not rebuilt): a banner loads as a placement
// of one size and is shown by the view that getBanner gives.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.HashMap;
import java.util.Map;

public class Banners {

    private static final Map<String, AdConfig.AdSize> sizes = new HashMap<>();

    public static void loadBanner(String id, BannerAdConfig config, LoadAdCallback callback) {
        sizes.put(id, config.getAdSize());
        Vungle.loadAd(id, callback);
    }

    public static boolean canPlayAd(String id, AdConfig.AdSize size) {
        return Vungle.canPlayAd(id) && sizes.get(id) == size;
    }

    public static VungleBanner getBanner(String id, BannerAdConfig config, PlayAdCallback callback) {
        if (!canPlayAd(id, config.getAdSize())) {
            callback.onError(id, new VungleException(VungleException.NOT_LOADED, "Banner " + id + " is not loaded"));
            return null;
        }
        Vungle.loaded.remove(id);
        return new VungleBanner(Vungle.context, id, callback);
    }
}
