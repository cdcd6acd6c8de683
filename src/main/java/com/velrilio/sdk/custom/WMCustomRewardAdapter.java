/*
 * Adds callVideoAdReward, whose boolean is the call's single argument, as in
 * "callVideoAdReward[true]".
 */
package com.velrilio.sdk.custom;

/**
 * A network's rewarded video: a full-screen ad that also reports the reward.
 */
public abstract class WMCustomRewardAdapter extends WMCustomInterstitialAdapter {

    public void callVideoAdReward(boolean rewarded) {
        report("callVideoAdReward", rewarded);
    }
}
