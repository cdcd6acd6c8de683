/*
 * Adds network start-up: initializeADN gets the network's settings and answers through
 * callInitSuccess or callInitFail, and the getters report the adapter and network SDK versions.
 */
package com.velrilio.sdk.custom;

import android.content.Context;

import java.util.Map;

/**
 * A network's start-up: the loading code hands it the network's settings and learns its versions.
 */
public abstract class WMCustomAdapterProxy extends WMCustomAdapter {

    public abstract void initializeADN(Context context, Map<String, Object> info);

    public abstract void notifyPrivacyStatusChange();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract int getAdapterSdkVersion();

    public abstract String getNetworkSdkVersion();

    public void callInitSuccess() {
        report("callInitSuccess");
    }

    public void callInitFail(int code, String message) {
        // Sends the code and the message as two separate arguments, so a listener reads the code
        // at args[0], for example 600100.
        report("callInitFail", code, message);
    }
}
