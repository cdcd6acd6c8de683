/*
 * Checks which fields AdEventReporter puts on the points it commits by reading them back from the
 * Robolectric log. Each test sets the shared WindMillAd settings it needs, calls one tracking
 * method and parses the committed JSON in order. The @After hook clears the config and the custom
 * map so that no test sees another test's settings.
 */
package com.velrilio.sdk.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.czhj.sdk.logger.SigmobLog;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.models.ADStrategy;
import com.velrilio.sdk.point.PointEntityWind;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {

    /**
     * Shared request: placement "p1", type 1 and load id "load-1" are the fallback values that the
     * tests check.
     */
    private final WindMillAdRequest request = new WindMillAdRequest("p1", 1, "load-1");

    /** The points committed so far, read back from the SDK's log. */
    static List<JSONObject> committed() throws Exception {
        List<JSONObject> points = new ArrayList<>();
        // Filters by SigmobLog.TAG and by the " commit " marker that PointEntityWind.commit
        // writes, keeping log order so that index 0 is the first point committed.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SigmobLog.TAG)) {
            if (item.msg.contains(" commit ")) {
                // Parses from the first '{', which skips the "<class> commit " prefix.
                points.add(new JSONObject(item.msg.substring(item.msg.indexOf('{'))));
            }
        }
        return points;
    }

    @After
    public void resetSettings() {
        // The singleton outlives each test, so without this reset a controller or map set in one
        // test would leak into later ones.
        WindMillAd.sharedAds().setAdConfig(null);
        WindMillAd.sharedAds().setCustomMap(null);
    }

    @Test
    public void adEventCarriesRequestStrategyFlagsAndCustomMap() throws Exception {
        ADStrategy strategy = new ADStrategy();
        strategy.setName("vungle");
        strategy.setChannel_id(7);
        strategy.setAppId("app");
        strategy.setCurrency("CNY");
        strategy.setEcpm(1.5);
        WMAdConfig config = new WMAdConfig();
        config.setCustomController(new WMCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getDevOaid() {
                return "oaid";
            }
        });
        WindMillAd.sharedAds().setAdConfig(config);
        WindMillAd.sharedAds().setCustomMap(Collections.singletonMap("user", "u1"));

        // The callback sets platform, yet the test expects "vungle" from the strategy, so the
        // strategy's fields must land after the callback runs.
        AdEventReporter.trackAdEvent("load", request, strategy, point -> ((PointEntityWind) point).setPlatform("overwritten"));
        // A second event with the same settings, used to check that custom_info appears only on
        // the load point.
        AdEventReporter.trackAdEvent("show", request, strategy, null);

        List<JSONObject> points = committed();
        assertEquals(2, points.size());
        JSONObject load = points.get(0);
        assertEquals("load", load.getString("ac_type"));
        assertEquals("p1", load.getString("placement_id"));
        assertEquals("1", load.getString("adtype"));
        assertEquals("vungle", load.getString("platform"));
        assertEquals("7", load.getString("aggr_channel_id"));
        assertEquals("app", load.getString("aggr_appid"));
        assertEquals("CNY", load.getString("currency"));
        assertEquals("1.5", load.getString("ecpm"));
        // The flags follow the controller: phone state turned off gives is_custom_imei "1", the
        // default Android id rule gives "0", and a non-null dev oaid gives "1".
        assertEquals("1", load.getString("is_custom_imei"));
        assertEquals("0", load.getString("is_custom_android_id"));
        assertEquals("1", load.getString("is_custom_oaid"));
        // custom_info holds the custom map serialized as a JSON string, which is parsed again
        // here.
        assertEquals("u1", new JSONObject(load.getString("custom_info")).getString("user"));
        // Only the load point carries custom_info; the show point, built from the same settings,
        // has none.
        assertFalse(points.get(1).has("custom_info"));
    }

    @Test
    public void adEventWithoutStrategyOrConfigReportsNoFlags() throws Exception {
        // No strategy, callback, config or custom map: every is_custom flag should be "0", and
        // both platform and custom_info should be absent.
        AdEventReporter.trackAdEvent("click", request, null, null);

        JSONObject point = committed().get(0);
        assertEquals("0", point.getString("is_custom_imei"));
        assertEquals("0", point.getString("is_custom_android_id"));
        assertEquals("0", point.getString("is_custom_oaid"));
        assertFalse(point.has("platform"));
        assertFalse(point.has("custom_info"));
    }

    @Test
    public void errorKeepsCallbacksLoadIdAndFallsBackToRequestsAndToNumericCode() throws Exception {
        // An empty external code falls back to the numeric 500 as "500", while the callback's
        // load_id replaces the request's.
        AdEventReporter.trackAdError("error", "info", request, null, 500, "", "boom",
                point -> ((PointEntityWind) point).setLoad_id("from-callback"));
        // A non-empty external code "E42" is kept as given, and with no callback the request's
        // load id "load-1" is used.
        AdEventReporter.trackAdError("error", "info", request, null, 500, "E42", "boom", null);

        List<JSONObject> points = committed();
        assertEquals("from-callback", points.get(0).getString("load_id"));
        assertEquals("500", points.get(0).getString("external_error_code"));
        assertEquals("boom", points.get(0).getString("error_message"));
        // The placement still comes from the request when no strategy is passed.
        assertEquals("p1", points.get(0).getString("placement_id"));
        assertEquals("load-1", points.get(1).getString("load_id"));
        assertEquals("E42", points.get(1).getString("external_error_code"));
    }

    @Test
    public void categoryEventCarriesRequestAndCallbackWins() throws Exception {
        // The callback's placement "p2" should replace the request's "p1", unlike the load test,
        // where the strategy outlasted the callback.
        AdEventReporter.trackCategoryEvent("init", request, point -> ((PointEntityWind) point).setPlacement_id("p2"));

        JSONObject point = committed().get(0);
        // Category events are expected to use ac_type "666" and to put the event name in category.
        assertEquals("666", point.getString("ac_type"));
        assertEquals("init", point.getString("category"));
        assertEquals("1", point.getString("adtype"));
        assertEquals("load-1", point.getString("load_id"));
        assertEquals("p2", point.getString("placement_id"));
    }
}
