/*
 * Starts the TapTap ad SDK from a server-supplied parameter map and reports the result back
 * through the base adapter proxy. It fills in defaults for the media version and channel, and
 * resolves the app name from the map or the package label. It then builds a TapAdConfig whose
 * custom controller allows location, phone state, Wi-Fi state and external-storage writes only
 * when the host app holds the matching Android permission. Those permission checks run each time
 * the SDK asks the controller, not once at init.
 */
package com.velrilio.taptap;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.czhj.sdk.logger.SigmobLog;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdSdk;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

public class TpAdapterProxy extends WMCustomAdapterProxy {
    @Override
    public void initializeADN(final Context context, Map<String, Object> map) {
        try {
            // appId must parse as a long in the builder below. A missing or non-numeric appId
            // throws there, and the outer catch reports it as an init failure.
            final String appId = (String) map.get("appId");
            String apiKey = (String) map.get("apiKey");
            String media_version = (String) map.get("media_version");
            if (TextUtils.isEmpty(media_version)) {
                media_version = "1";//默认值
            }
            String app_channel = (String) map.get("app_channel");
            if (TextUtils.isEmpty(app_channel)) {
                app_channel = "ToBid";//默认值
            }
            SigmobLog.i(getClass().getSimpleName() + " initializeADN:" + appId);

            // "unknown" stays if anything in the lookup throws, for example a failed package query
            // or an app label that is not a String.
            String appName = "unknown";
            try {
                Object appNameObj = map.get("appName");
                // The cast assumes a non-null appName value is a CharSequence. Any other type
                // throws and is swallowed by the catch below.
                if (appNameObj == null || TextUtils.isEmpty((CharSequence) appNameObj)) {

                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                    appName = (String) packageManager.getApplicationLabel(applicationInfo);
                } else {
                    appName = (String) appNameObj;
                }
            } catch (Throwable e) {
            }

            TapAdConfig config = new TapAdConfig.Builder()
                    .withMediaId(Long.parseLong(appId))
                    .withMediaName(appName)
                    .withMediaKey(apiKey)
                    .withMediaVersion(media_version)
                    .withGameChannel(app_channel)
                    .enableDebug((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    .withCustomController(new TapAdCustomController() {
                        @Override
                        public boolean isCanUseLocation() {
                            if (isUseLocation(context)) {
                                return super.isCanUseLocation();
                            }
                            return false;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            if (isUsePhoneState(context)) {
                                return super.isCanUsePhoneState();
                            }
                            return false;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            if (isUseWifiState(context)) {
                                return super.isCanUseWifiState();
                            }
                            return false;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            if (isUseWriteExternal(context)) {
                                return super.isCanUseWriteExternal();
                            }
                            return false;
                        }
                    })
                    .build();
            TapAdSdk.init(context, config);

            // Reached only when TapAdSdk.init returns without throwing. Success is reported
            // synchronously here.
            callInitSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
            // Every failure, including a bad appId, is reported with the generic adapter-load
            // error code and the exception message.
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }
    }

    /**
     * 是否启用定位权限
     *
     * @return {@code boolean}
     * <ul>
     *      <li>{@code true}: 启用</li>
     *      <li>{@code false}: 禁用</li>
     * </ul>
     */
    public boolean isUseLocation(Context context) {
        // Either coarse or fine location is enough to allow location use.
        return (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
    }

    public boolean isUsePhoneState(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isUseWifiState(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isUseWriteExternal(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void notifyPrivacyStatusChange() {
        // Only logs. The config passed at init is not rebuilt, but the controller's permission
        // checks still run again on every query.
        SigmobLog.i(getClass().getSimpleName() + " notifyPrivacyStatusChange");
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        // The three values below are fixed version numbers that this adapter reports to the
        // mediation layer.
        return 1;
    }

    @Override
    public int getAdapterSdkVersion() {
        return 20000;
    }

    @Override
    public String getNetworkSdkVersion() {
        return "3.16.3.8";
    }
}
