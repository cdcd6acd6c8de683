/*
 * Runs each Vungle adapter through its load, show, click, error and destroy paths, records every
 * listener call as its name plus printed arguments, and compares the full ordered list. @Before
 * initializes Vungle with "app-1" through a proxy that has no listener, so only each test's own
 * calls are recorded. @After restores consent to allowed and turns Vungle.viewerClicks off.
 */
package com.velrilio.vungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.custom.WMCustomAdapter;
import com.vungle.warren.Vungle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VungleAdaptersTest {

    private final List<String> calls = new ArrayList<>();

    private <T extends WMCustomAdapter> T recorded(T adapter) {
        // Arguments print through Arrays.toString, so a call with no arguments shows "[]" and an
        // error shows its toString.
        adapter.setListener((call, args) -> calls.add(call + Arrays.toString(args)));
        return adapter;
    }

    private static Map<String, Object> map(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Uses a proxy with no listener, so its init result is never recorded.
     */
    private void init(String appId) {
        new VungleAdapterProxy().initializeADN(RuntimeEnvironment.getApplication(), map("appId", appId));
    }

    @Before
    public void startVungle() {
        init("app-1");
    }

    @After
    public void resetSettings() {
        WindMillAd.sharedAds().setCanCollectPersonalInformation(true);
        Vungle.viewerClicks = false;
    }

    @Test
    public void initReportsResultAndPushesConsent() {
        VungleAdapterProxy proxy = recorded(new VungleAdapterProxy());
        proxy.initializeADN(RuntimeEnvironment.getApplication(), map("appId", "app-1"));
        // Consent follows WindMillAd's flag at init time: allowed gives OPTED_IN, and after the
        // flag is set to false the next init gives OPTED_OUT.
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.getConsentStatus());
        WindMillAd.sharedAds().setCanCollectPersonalInformation(false);
        proxy.initializeADN(RuntimeEnvironment.getApplication(), map("appId", "app-1"));
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.getConsentStatus());
        // An empty map has no appId, so init fails with 600100 and the message "App id is empty".
        proxy.initializeADN(RuntimeEnvironment.getApplication(), map());

        assertEquals(Arrays.asList("callInitSuccess[]", "callInitSuccess[]", "callInitFail[600100, App id is empty]"), calls);
        // The failed init leaves Vungle uninitialized, even after the two earlier inits succeeded.
        assertFalse(Vungle.isInitialized());
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        VungleRewardVideoAdapter adapter = recorded(new VungleRewardVideoAdapter());
        // A null Activity is accepted for full-screen loads; only the banner requires one.
        adapter.loadAd(null, map(), map("placementId", "reward"));
        // The ad is ready straight after loadAd, so these loads complete before the call returns.
        assertTrue(adapter.isReady());
        adapter.showAd(null, new HashMap<>(), map("placementId", "reward"));
        // Without clicks, a rewarded show reports show, reward true and close, in that order.
        assertEquals(Arrays.asList("callLoadSuccess[]", "callVideoAdShow[]", "callVideoAdReward[true]", "callVideoAdClosed[]"), calls);

        calls.clear();
        // With Vungle.viewerClicks on, the show path also reports callVideoAdClick.
        Vungle.viewerClicks = true;
        adapter.loadAd(null, map(), map("placementId", "reward"));
        adapter.showAd(null, new HashMap<>(), map("placementId", "reward"));
        assertTrue(calls.toString(), calls.contains("callVideoAdClick[]"));
        // Once shown, the ad is no longer ready until it is loaded again.
        assertFalse(adapter.isReady());
    }

    @Test
    public void rewardVideoReportsItsErrors() {
        VungleRewardVideoAdapter adapter = recorded(new VungleRewardVideoAdapter());
        // Showing a placement that was never loaded reports a play error with code 1, not a load
        // code.
        adapter.showAd(null, new HashMap<>(), map("placementId", "never-loaded"));
        // An empty placementId fails the load with 600100 and the message "Vungle unitId is null".
        adapter.loadAd(null, map(), map("placementId", ""));
        adapter.loadAd(null, map(), map("placementId", "reward"));
        // destroyAd clears the readiness of a loaded ad.
        adapter.destroyAd();
        assertFalse(adapter.isReady());
        // Re-initializing with an empty appId leaves Vungle uninitialized, so the next load fails
        // instead of relying on the earlier init.
        init("");
        adapter.loadAd(null, map(), map("placementId", "reward"));

        // The errors arrive in call order, each printed through WMAdapterError.toString.
        assertEquals(Arrays.asList(
                "callVideoAdPlayError[WMAdapterError{code=1, message=Placement never-loaded is not loaded}]",
                "callLoadFail[WMAdapterError{code=600100, message=Vungle unitId is null}]",
                "callLoadSuccess[]",
                "callLoadFail[WMAdapterError{code=600100, message=Vungle is not Initialized and isInitializing is false}]"), calls);
    }

    @Test
    public void interstitialLoadsShowsAndClosesWithoutReward() {
        VungleInterstitialAdapter adapter = recorded(new VungleInterstitialAdapter());
        adapter.loadAd(null, map(), map("placementId", "interstitial"));
        assertTrue(adapter.isReady());
        adapter.showAd(null, new HashMap<>(), map("placementId", "interstitial"));
        // The same flow as the rewarded ad, but with no reward call between show and close.
        assertEquals(Arrays.asList("callLoadSuccess[]", "callVideoAdShow[]", "callVideoAdClosed[]"), calls);
    }

    @Test
    public void bannerShowsOnWindowReportsClicksAndIsDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VungleBannerAdapter adapter = recorded(new VungleBannerAdapter());
        // adSize "320x50" is a size the adapter accepts; the "100x50" in the next test is not.
        adapter.loadAd(activity, map(), map("adSize", "320x50", "placementId", "banner"));
        assertTrue(adapter.isReady());
        View view = adapter.getBannerView();
        // getBannerView returns the same View every time, so it can be fetched more than once.
        assertSame(view, adapter.getBannerView());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        // The test expects callBannerAdShow once the view is on a window, before this click.
        view.performClick();
        adapter.destroyAd();
        // destroyAd removes the view from its parent.
        assertNull(view.getParent());
        // A click after destroyAd should report nothing, so the list ends with the first click.
        view.performClick();

        assertEquals(Arrays.asList("callLoadSuccess[]", "callBannerAdShow[]", "callBannerAdClick[]"), calls);
    }

    @Test
    public void bannerLoadFailsForUnknownSizeOrNoActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VungleBannerAdapter adapter = recorded(new VungleBannerAdapter());
        adapter.loadAd(activity, map(), map("adSize", "100x50", "placementId", "banner"));
        // A null Activity fails a banner load with the same message as a bad size.
        adapter.loadAd(null, map(), map("adSize", "320x50", "placementId", "banner"));

        String failure = "callLoadFail[WMAdapterError{code=600100, message=loadAd with activity is null or adSize is error}]";
        // Both failures produce identical call text, so the expected list is two copies of it.
        assertEquals(Collections.nCopies(2, failure), calls);
    }
}
