/*
 * Checks how TpAdapterProxy turns its settings map into a TapAdConfig and which permission checks
 * its controller makes. The init helper builds a fresh proxy every time and records only call
 * names, so the results of several inits collect in one list. TapAdSdk.getConfig then returns the
 * config from the latest init.
 */
package com.velrilio.taptap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TpAdapterProxyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    private void init(String appId, String appName) {
        TpAdapterProxy proxy = new TpAdapterProxy();
        proxy.setListener((call, args) -> calls.add(call));
        Map<String, Object> info = new HashMap<>();
        info.put("appId", appId);
        info.put("apiKey", "k");
        // appName may be null; the test then expects the application's label to be used.
        info.put("appName", appName);
        proxy.initializeADN(app, info);
    }

    @Test
    public void initHandsTapAdItsConfig() {
        init("10086", null);
        TapAdConfig config = TapAdSdk.getConfig();
        // The string appId "10086" is expected to be parsed into the long 10086.
        assertEquals(10086L, config.mediaId);
        assertEquals("k", config.mediaKey);
        // These are fixed values that come from no setting: version "1" and channel "ToBid".
        assertEquals("1", config.mediaVersion);
        assertEquals("ToBid", config.gameChannel);
        // With no appName, the name falls back to the application label from the PackageManager.
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString(), config.mediaName);

        init("10086", "Game");
        assertEquals("Game", TapAdSdk.getConfig().mediaName);
        // Each successful init reports callInitSuccess once, so two inits give two entries.
        assertEquals(Arrays.asList("callInitSuccess", "callInitSuccess"), calls);
    }

    @Test
    public void controllerAllowsOnlyWhatTheAppIsGranted() {
        init("1", null);
        // The same controller object is checked before and after the permissions change, so it
        // must ask at call time rather than at init.
        TapAdCustomController controller = TapAdSdk.getConfig().customController;
        assertFalse(controller.isCanUseLocation());
        assertFalse(controller.isCanUsePhoneState());
        assertFalse(controller.isCanUseWifiState());
        assertFalse(controller.isCanUseWriteExternal());

        // Granting all four permissions should turn every check true.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(controller.isCanUseLocation());
        assertTrue(controller.isCanUsePhoneState());
        assertTrue(controller.isCanUseWifiState());
        assertTrue(controller.isCanUseWriteExternal());
        // Denying fine location while granting coarse location still allows location, so either
        // permission is enough.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(controller.isCanUseLocation());
    }

    @Test
    public void appIdThatIsNoNumberFailsInit() {
        TpAdapterProxy proxy = new TpAdapterProxy();
        List<Object> failures = new ArrayList<>();
        // Records the call name together with its first argument, the error code, as in
        // "callInitFail600100".
        proxy.setListener((call, args) -> failures.add(call + args[0]));
        // An id that is not a number and a missing id should both fail with code 600100.
        proxy.initializeADN(app, new HashMap<>(Map.of("appId", "abc")));
        proxy.initializeADN(app, new HashMap<>());
        assertEquals(Arrays.asList("callInitFail600100", "callInitFail600100"), failures);
    }
}
