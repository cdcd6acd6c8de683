// Stand-in for Vungle's ad SDK (an ad service, not rebuilt): it keeps the consent, the start-up
// state and the loaded placements, and plays an ad as a viewer would watch it, with no network.
package com.vungle.warren;

import android.content.Context;
import android.text.TextUtils;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    /**
     * The stand-in's switch: when set, the viewer clicks the ad while it plays.
     */
    public static boolean viewerClicks;

    static Context context;
    static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;
    private static Consent consent;

    /**
     * Vungle's SDK starts up over the network and calls back later; this stub calls back at once.
     */
    public static void init(String appId, Context context, InitCallback callback) {
        initialized = !TextUtils.isEmpty(appId);
        if (!initialized) {
            callback.onError(new VungleException(VungleException.NOT_INITIALIZED, "App id is empty"));
            return;
        }
        Vungle.context = context.getApplicationContext();
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consent = status;
    }

    public static Consent getConsentStatus() {
        return consent;
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        if (!initialized) {
            callback.onError(id, new VungleException(VungleException.NOT_INITIALIZED, "Vungle is not initialized"));
            return;
        }
        loaded.add(id);
        callback.onAdLoad(id);
    }

    public static boolean canPlayAd(String id) {
        return loaded.contains(id);
    }

    /**
     * Vungle's SDK shows the ad full screen and calls back as it plays; this stub fires every
     * callback at once.
     */
    public static void playAd(String id, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(id)) {
            callback.onError(id, new VungleException(VungleException.NOT_LOADED, "Placement " + id + " is not loaded"));
            return;
        }
        callback.creativeId(id);
        callback.onAdStart(id);
        callback.onAdViewed(id);
        if (viewerClicks) {
            callback.onAdClick(id);
            callback.onAdLeftApplication(id);
        }
        callback.onAdRewarded(id);
        callback.onAdEnd(id, true, viewerClicks);
        callback.onAdEnd(id);
    }
}
