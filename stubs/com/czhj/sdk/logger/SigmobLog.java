// Stand-in for the outside logger that the SDK writes through: hands each line to android.util.Log.
package com.czhj.sdk.logger;

import android.util.Log;

public class SigmobLog {

    public static final String TAG = "sigmob";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
