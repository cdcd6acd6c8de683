/*
 * Builds analytics records for ad events, ad errors and category events, then commits each one.
 * trackAdEvent and trackAdError fill a record from the ad request, an optional mediation strategy,
 * the privacy switches of the shared ad config's custom controller and the serialized custom map
 * held by the WindMillAd.sharedAds() singleton. trackCategoryEvent fills only a small set of
 * fields. Each method passes its record to an optional ReportCallback before committing, and where
 * the callback runs decides which of its changes survive.
 */
package com.velrilio.sdk.tracking;

import android.text.TextUtils;

import com.czhj.sdk.common.json.JSONSerializer;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.models.ADStrategy;
import com.velrilio.sdk.point.PointEntityWMError;
import com.velrilio.sdk.point.PointEntityWind;

public class AdEventReporter {

    /**
     * Receives the record being built, a PointEntityWind or a PointEntityWMError, so the caller
     * can add or change fields before commit.
     */
    public interface ReportCallback {
        void accept(Object o);
    }

    /**
     * adRequest and eventName must be non-null, because both are dereferenced with no check.
     * adStrategy and callback may be null.
     */
    public static void trackAdEvent(String eventName, WindMillAdRequest adRequest, ADStrategy adStrategy, ReportCallback callback) {
        PointEntityWind pointEntityWind = PointEntityWind.WindTracking(eventName, adRequest.getPlacementId(), String.valueOf(adRequest.getAdType()));
        // The callback runs before the strategy, privacy and custom-info fields are written, so
        // any value it sets for those fields is overwritten below.
        if (callback != null) {
            callback.accept(pointEntityWind);
        }
        // With no strategy, the platform, aggregation and experiment fields stay unset on the
        // record.
        if (adStrategy != null) {
            pointEntityWind.setPlatform(adStrategy.getName());
            pointEntityWind.setAggr_channel_id(String.valueOf(adStrategy.getChannel_id()));
            pointEntityWind.setAggr_appid(adStrategy.getAppId());
            pointEntityWind.setAggr_placement_id(adStrategy.getPlacement_id());
            pointEntityWind.setAggr_waterfall_id(String.valueOf(adStrategy.getElement_id()));

            pointEntityWind.setGroup_id(String.valueOf(adStrategy.getStrategy_id()));
            pointEntityWind.setRule_id(adStrategy.getRule_id());
            pointEntityWind.setAb_test(String.valueOf(adStrategy.getAb_flag()));
            pointEntityWind.setExperiment_id(String.valueOf(adStrategy.getExperiment_id()));
            pointEntityWind.setSub_experiment_id(String.valueOf(adStrategy.getSub_experiment_id()));
            pointEntityWind.setHb(String.valueOf(adStrategy.getHb()));
            pointEntityWind.setCurrency(adStrategy.getCurrency());
            pointEntityWind.setEcpm(String.valueOf(adStrategy.getEcpm()));
            pointEntityWind.setSubType(adStrategy.getSubType());
        }

        // The flags mean "the host has overridden this data source". Phone state and Android ID
        // get "1" when the controller forbids them. OAID gets "1" when the developer supplies one.
        // With no config or no controller, all three are "0".
        WMAdConfig windMillConfig = WindMillAd.sharedAds().getAdConfig();
        if (windMillConfig != null && windMillConfig.getCustomController() != null) {
            WMCustomController customController = windMillConfig.getCustomController();
            // Example: if isCanUsePhoneState() returns false, is_custom_imei becomes "1".
            pointEntityWind.setIs_custom_imei(customController.isCanUsePhoneState() ? "0" : "1");
            pointEntityWind.setIs_custom_android_id(customController.isCanUseAndroidId() ? "0" : "1");
            pointEntityWind.setIs_custom_oaid(TextUtils.isEmpty(customController.getDevOaid()) ? "0" : "1"); //是否允许获取oaid，如果自定义了oaid，返回true
        } else {
            pointEntityWind.setIs_custom_imei("0");
            pointEntityWind.setIs_custom_android_id("0");
            pointEntityWind.setIs_custom_oaid("0");
        }
        // Only these four event names carry custom_info. Any other name, such as "show", commits
        // without it.
        if (eventName.equals("load") || eventName.equals("ready") || eventName.equals("start") || eventName.equals("click")) {
            // A serialization failure is only printed. The event is still committed, without
            // custom_info.
            try {
                if (WindMillAd.sharedAds().getCustomMap() != null) {
                    String customInfo = JSONSerializer.Serialize(WindMillAd.sharedAds().getCustomMap());
                    if (!TextUtils.isEmpty(customInfo)) {
                        pointEntityWind.setCustom_info(customInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pointEntityWind.commit();
    }


    /**
     * request, pStrategy and callback may each be null. The record is still committed with
     * whatever fields could be filled.
     */
    public static void trackAdError(String errorType, String errorInfo, WindMillAdRequest request, ADStrategy pStrategy, int errorCode, String externalCode, String errorMsg, ReportCallback callback) {
        PointEntityWMError pointEntityWMError = PointEntityWMError.WindError(errorType, errorInfo, errorCode, errorMsg);
        // If externalCode is empty, the internal code is used as text. Example: externalCode null
        // and errorCode 40001 give external_error_code "40001".
        if (!TextUtils.isEmpty(externalCode)) {
            pointEntityWMError.setExternal_error_code(externalCode);
        } else {
            pointEntityWMError.setExternal_error_code(String.valueOf(errorCode));
        }

        // The callback runs after the external code is set and before the request and strategy
        // fields, so its values for adtype, placement_id or the strategy fields get overwritten.
        if (callback != null) {
            callback.accept(pointEntityWMError);
        }

        if (request != null) {
            pointEntityWMError.setAdtype(String.valueOf(request.getAdType()));
            pointEntityWMError.setPlacement_id(request.getPlacementId());
            //无load_id的情况下使用请求的load_id
            if (TextUtils.isEmpty(pointEntityWMError.getLoad_id()) && !TextUtils.isEmpty(request.getLoadId())) {
                pointEntityWMError.setLoad_id(request.getLoadId());
            }
        }

        // These are the same strategy fields that trackAdEvent copies, except currency.
        if (pStrategy != null) {
            pointEntityWMError.setPlatform(pStrategy.getName());
            pointEntityWMError.setAggr_channel_id(String.valueOf(pStrategy.getChannel_id()));
            pointEntityWMError.setAggr_appid(pStrategy.getAppId());
            pointEntityWMError.setAggr_placement_id(pStrategy.getPlacement_id());
            pointEntityWMError.setAggr_waterfall_id(String.valueOf(pStrategy.getElement_id()));

            pointEntityWMError.setGroup_id(String.valueOf(pStrategy.getStrategy_id()));
            pointEntityWMError.setRule_id(pStrategy.getRule_id());
            pointEntityWMError.setAb_test(String.valueOf(pStrategy.getAb_flag()));
            pointEntityWMError.setExperiment_id(String.valueOf(pStrategy.getExperiment_id()));
            pointEntityWMError.setSub_experiment_id(String.valueOf(pStrategy.getSub_experiment_id()));
            pointEntityWMError.setHb(String.valueOf(pStrategy.getHb()));
            pointEntityWMError.setEcpm(String.valueOf(pStrategy.getEcpm()));
            pointEntityWMError.setSubType(pStrategy.getSubType());
        }
        WMAdConfig windMillConfig = WindMillAd.sharedAds().getAdConfig();
        if (windMillConfig != null && windMillConfig.getCustomController() != null) {
            WMCustomController customController = windMillConfig.getCustomController();
            pointEntityWMError.setIs_custom_imei(customController.isCanUsePhoneState() ? "0" : "1");
            pointEntityWMError.setIs_custom_android_id(customController.isCanUseAndroidId() ? "0" : "1");
            pointEntityWMError.setIs_custom_oaid(TextUtils.isEmpty(customController.getDevOaid()) ? "0" : "1"); //是否允许获取oaid，如果自定义了oaid，返回true
        } else {
            pointEntityWMError.setIs_custom_imei("0");
            pointEntityWMError.setIs_custom_android_id("0");
            pointEntityWMError.setIs_custom_oaid("0");
        }

        //为用户自定义字段赋值
        if (WindMillAd.sharedAds().getCustomMap() != null) {
            String customInfo = JSONSerializer.Serialize(WindMillAd.sharedAds().getCustomMap());
            if (!TextUtils.isEmpty(customInfo)) {
                pointEntityWMError.setCustom_info(customInfo);
            }
        }
        pointEntityWMError.commit();
    }


    /**
     * Builds the record directly instead of through a factory, with a fixed ac_type and the given
     * category. A null request leaves adtype, load_id and placement_id unset.
     */
    public static void trackCategoryEvent(String category, WindMillAdRequest pRequest, ReportCallback pCallback) {
        PointEntityWind pointEntity = new PointEntityWind();
        pointEntity.setAc_type("666");
        if (pRequest != null) {
            pointEntity.setAdtype(String.valueOf(pRequest.getAdType()));
            pointEntity.setLoad_id(String.valueOf(pRequest.getLoadId()));
            pointEntity.setPlacement_id(pRequest.getPlacementId());
        }
        pointEntity.setCategory(category);
        // The callback runs after every field is set, so it can overwrite any of them before
        // commit.
        if (pCallback != null) {
            pCallback.accept(pointEntity);
        }
        pointEntity.commit();
    }
}
