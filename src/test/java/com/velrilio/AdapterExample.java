/*
 * Drives the adapters end to end under Robolectric, the way the mediation engine would. It sets
 * the shared config and custom map and builds a started Activity. It then initializes Vungle,
 * loads and shows a rewarded ad and an interstitial, attaches and clicks a banner, initializes
 * TapAd and commits one tracking point. Every listener call is printed with its adapter's label,
 * and Android log output goes to standard out.
 */
package com.velrilio;

import android.app.Activity;
import android.view.ViewGroup;

import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.custom.WMCustomAdapter;
import com.velrilio.sdk.tracking.AdEventReporter;
import com.velrilio.taptap.TpAdapterProxy;
import com.velrilio.vungle.VungleAdapterProxy;
import com.velrilio.vungle.VungleBannerAdapter;
import com.velrilio.vungle.VungleInterstitialAdapter;
import com.velrilio.vungle.VungleRewardVideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The start of this library: plays the part of the ad SDK's mediation engine, which creates the
 * adapters, hands them their settings and listens to them. Run it with
 * mvn -q test -Dtest=AdapterExample; it prints what each adapter reports and the SDK's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    /**
     * Attaches a listener that prints "[label] call [args]" and returns the same adapter, so
     * creating and wiring an adapter fit in one expression.
     */
    private static <T extends WMCustomAdapter> T listened(String name, T adapter) {
        adapter.setListener((call, args) -> System.out.println("[" + name + "] " + call + " " + Arrays.toString(args)));
        return adapter;
    }

    private static Map<String, Object> settings(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads the arguments in pairs, key then value, so ("appId", "10086") maps appId to
        // "10086"; an odd count throws ArrayIndexOutOfBoundsException on the last key, and every
        // value stays a String.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void run() {
        // Routes Android Log output, including SigmobLog points, to standard out.
        ShadowLog.stream = System.out;
        WMAdConfig config = new WMAdConfig();
        // AdEventReporterTest expects phone state turned off to show up on tracking points as
        // is_custom_imei "1".
        config.setCustomController(new WMCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }
        });
        WindMillAd.sharedAds().setAdConfig(config);
        WindMillAd.sharedAds().setCustomMap(settings("user_id", "example-user"));
        // setup takes the Activity through create, start and resume, so views can be added to its
        // content.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        VungleAdapterProxy vungle = listened("Vungle", new VungleAdapterProxy());
        System.out.println("Vungle adapter " + vungle.getAdapterSdkVersion() + ", network SDK " + vungle.getNetworkSdkVersion());
        // Vungle has to be initialized before the loads below; the Vungle tests expect a load
        // after a failed init to fail as not initialized.
        vungle.initializeADN(RuntimeEnvironment.getApplication(), settings("appId", "example-app"));

        VungleRewardVideoAdapter reward = listened("Vungle reward", new VungleRewardVideoAdapter());
        reward.loadAd(activity, settings(), settings("placementId", "reward-1"));
        System.out.println("[Vungle reward] isReady " + reward.isReady());
        reward.showAd(activity, new HashMap<>(), settings("placementId", "reward-1"));

        VungleInterstitialAdapter interstitial = listened("Vungle interstitial", new VungleInterstitialAdapter());
        interstitial.loadAd(activity, settings(), settings("placementId", "interstitial-1"));
        interstitial.showAd(activity, new HashMap<>(), settings("placementId", "interstitial-1"));

        VungleBannerAdapter banner = listened("Vungle banner", new VungleBannerAdapter());
        banner.loadAd(activity, settings(), settings("adSize", "320x50", "placementId", "banner-1"));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner.getBannerView());
        // The view was attached to the content just above, and the Vungle tests expect that to
        // report the show; this click then reports callBannerAdClick.
        banner.getBannerView().performClick();

        TpAdapterProxy tapAd = listened("TapAd", new TpAdapterProxy());
        // appId must parse as a number; TpAdapterProxyTest expects an id that is not a number, or
        // a missing one, to fail init with 600100.
        tapAd.initializeADN(RuntimeEnvironment.getApplication(), settings("appId", "10086", "apiKey", "example-key"));

        // With no strategy and no callback, AdEventReporterTest expects no platform field, only
        // the request's fields and the is_custom flags.
        AdEventReporter.trackAdEvent("load", new WindMillAdRequest("reward-1", 1, "load-1"), null, null);
    }
}
