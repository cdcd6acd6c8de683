/*
 * Collects one tracking point as string fields in a map, with each setter writing under its own
 * name minus "set"; commit then logs the map as JSON through SigmobLog. Factories such as
 * WindTracking pre-fill the event, placement and ad type; callers add more fields and then commit.
 * A later put on the same key replaces the value, so whichever setter runs last wins.
 */
package com.velrilio.sdk.point;

import com.czhj.sdk.common.json.JSONSerializer;
import com.czhj.sdk.logger.SigmobLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tracking point: the fields that were set, each under its setter's name, committed as one
 * JSON object to the SDK's log.
 */
public class PointEntityWind {

    /**
     * LinkedHashMap keeps keys in the order they were first added, so the JSON lists them that
     * way, and replacing a value keeps its place. It is protected so that PointEntityWMError can
     * write keys directly.
     */
    protected final Map<String, String> fields = new LinkedHashMap<>();

    public static PointEntityWind WindTracking(String eventName, String placementId, String adType) {
        PointEntityWind point = new PointEntityWind();
        point.setAc_type(eventName);
        point.setPlacement_id(placementId);
        point.setAdtype(adType);
        return point;
    }

    /**
     * Writes the point as it stands now; fields set afterwards are not part of it.
     */
    public void commit() {
        // The message reads "<simple class name> commit <json>"; AdEventReporterTest finds points
        // by " commit " and parses from the first '{', so changing this text breaks those tests.
        // Each call logs again, so two commits give two points.
        SigmobLog.i(getClass().getSimpleName() + " commit " + JSONSerializer.Serialize(fields));
    }


    public void setPlatform(String platform) {
        fields.put("platform", platform);
    }

    public void setAggr_channel_id(String aggr_channel_id) {
        fields.put("aggr_channel_id", aggr_channel_id);
    }

    public void setAggr_appid(String aggr_appid) {
        fields.put("aggr_appid", aggr_appid);
    }

    public void setAggr_placement_id(String aggr_placement_id) {
        fields.put("aggr_placement_id", aggr_placement_id);
    }

    public void setAggr_waterfall_id(String aggr_waterfall_id) {
        fields.put("aggr_waterfall_id", aggr_waterfall_id);
    }

    public void setGroup_id(String group_id) {
        fields.put("group_id", group_id);
    }

    public void setRule_id(String rule_id) {
        fields.put("rule_id", rule_id);
    }

    public void setAb_test(String ab_test) {
        fields.put("ab_test", ab_test);
    }

    public void setExperiment_id(String experiment_id) {
        fields.put("experiment_id", experiment_id);
    }

    public void setSub_experiment_id(String sub_experiment_id) {
        fields.put("sub_experiment_id", sub_experiment_id);
    }

    public void setHb(String hb) {
        fields.put("hb", hb);
    }

    public void setCurrency(String currency) {
        fields.put("currency", currency);
    }

    public void setEcpm(String ecpm) {
        fields.put("ecpm", ecpm);
    }

    public void setSubType(String subType) {
        fields.put("subType", subType);
    }

    public void setIs_custom_imei(String is_custom_imei) {
        fields.put("is_custom_imei", is_custom_imei);
    }

    public void setIs_custom_android_id(String is_custom_android_id) {
        fields.put("is_custom_android_id", is_custom_android_id);
    }

    public void setIs_custom_oaid(String is_custom_oaid) {
        fields.put("is_custom_oaid", is_custom_oaid);
    }

    public void setCustom_info(String custom_info) {
        fields.put("custom_info", custom_info);
    }

    /**
     * ac_type holds the event name; the category test expects "666" here, with the event name in
     * category instead.
     */
    public void setAc_type(String ac_type) {
        fields.put("ac_type", ac_type);
    }

    public void setAdtype(String adtype) {
        fields.put("adtype", adtype);
    }

    public void setLoad_id(String load_id) {
        fields.put("load_id", load_id);
    }

    /**
     * The last write wins: a callback that calls this after the factory replaces the placement, as
     * when "p1" becomes "p2" in the tests.
     */
    public void setPlacement_id(String placement_id) {
        fields.put("placement_id", placement_id);
    }

    public void setCategory(String category) {
        fields.put("category", category);
    }
}
