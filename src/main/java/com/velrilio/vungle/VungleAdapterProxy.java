/*
 * Starts the Vungle SDK as a mediation network. It first sets GDPR consent from whether the shared
 * WindMillAd instance may collect personal information, then calls Vungle.init with the appId from
 * the parameter map. Success or failure is reported asynchronously through the base proxy's init
 * callbacks, and a synchronous exception is reported as an init failure.
 */
package com.velrilio.vungle;

import android.content.Context;

import com.czhj.sdk.logger.SigmobLog;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

public class VungleAdapterProxy extends WMCustomAdapterProxy {

    @Override
    public void initializeADN(Context pContext, Map<String, Object> info) {

        try {
            // Consent is set before init so that init runs with it already applied. It is opted in
            // unless personal-data collection is disallowed.
            Vungle.Consent consent = Vungle.Consent.OPTED_IN;
            if (!WindMillAd.sharedAds().canCollectPersonalInformation()) {
                consent = Vungle.Consent.OPTED_OUT;
            }
            Vungle.updateConsentStatus(consent, null);


            final String appId = (String) info.get("appId");

            // The result arrives later through this callback. initializeADN returns before either
            // callSuccess or callFail has run.
            Vungle.init(appId, pContext, new InitCallback() {
                @Override
                public void onSuccess() {
                    SigmobLog.i(VungleAdapterProxy.this.getClass().getSimpleName() + " init onSuccess " + appId);
                    VungleAdapterProxy.this.callInitSuccess();
                }

                @Override
                public void onError(VungleException e) {
                    SigmobLog.i(VungleAdapterProxy.this.getClass().getSimpleName() + " init onError " + e.getLocalizedMessage());
                    VungleAdapterProxy.this.callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getLocalizedMessage());

                }

                // Auto-cache notifications are ignored, since this adapter loads placements
                // explicitly.
                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                }
            });

        } catch (Throwable e) {
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }

    }

    /**
     * Does nothing. Consent is applied only in initializeADN, so a later privacy change does not
     * reach Vungle through this adapter.
     */
    @Override
    public void notifyPrivacyStatusChange() {

    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 1;
    }

    @Override
    public int getAdapterSdkVersion() {
        return 20000;
    }

    @Override
    public String getNetworkSdkVersion() {
        return "6.12.0";
    }
}
