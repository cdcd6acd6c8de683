/*
 * Turns every adapter event into a named call for a single Listener. Each callX method forwards
 * its own name and arguments through report, so the loading code handles all events in one
 * callback.
 */
package com.velrilio.sdk.custom;

import com.velrilio.sdk.base.WMAdapterError;

/**
 * What the custom adapters share: each call... that an adapter makes reaches the code that loaded
 * it through the listener that this code set.
 */
public abstract class WMCustomAdapter {

    /**
     * Gets the name of each call that the adapter makes, such as "callLoadSuccess", and its
     * arguments.
     */
    public interface Listener {
        void onAdapterCall(String call, Object... args);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void report(String call, Object... args) {
        // Without a listener the call is dropped, so an adapter can report before setListener
        // without failing.
        if (listener != null) {
            listener.onAdapterCall(call, args);
        }
    }

    public void callLoadSuccess() {
        report("callLoadSuccess");
    }

    public void callLoadFail(WMAdapterError error) {
        report("callLoadFail", error);
    }
}
