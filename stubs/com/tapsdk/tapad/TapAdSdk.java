// Stand-in for TapAd's SDK (an ad service, not rebuilt): init keeps the config it was given.
package com.tapsdk.tapad;

import android.content.Context;

public class TapAdSdk {

    private static TapAdConfig config;

    public static void init(Context context, TapAdConfig config) {
        TapAdSdk.config = config;
    }

    public static TapAdConfig getConfig() {
        return config;
    }
}
