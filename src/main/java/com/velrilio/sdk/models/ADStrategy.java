/*
 * Mutable bean that describes the strategy that served an ad; every field keeps its Java default
 * (null, 0 or 0.0) until its setter runs. Getter and setter names keep the field names as written.
 * In AdEventReporterTest, name "vungle", channel_id 7, appId "app", currency "CNY" and ecpm 1.5
 * come out on the points as platform, aggr_channel_id "7", aggr_appid, currency and ecpm "1.5".
 */
package com.velrilio.sdk.models;

/**
 * The mediation strategy that an ad was served by: its network, ids, experiment and price.
 */
public class ADStrategy {

    /**
     * Expected as the point's platform field; it even outlasts a platform that the event callback
     * set.
     */
    private String name;
    /**
     * An int here, but the point stores text; the test expects 7 to arrive as "7".
     */
    private int channel_id;
    /**
     * Expected as aggr_appid on the points.
     */
    private String appId;
    private String placement_id;
    private int element_id;
    private int strategy_id;
    private String rule_id;
    private int ab_flag;
    private int experiment_id;
    private int sub_experiment_id;
    private int hb;
    private String currency;
    /**
     * Stored as a double; the test expects 1.5 to reach the point as "1.5".
     */
    private double ecpm;
    private String subType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPlacement_id() {
        return placement_id;
    }

    public void setPlacement_id(String placement_id) {
        this.placement_id = placement_id;
    }

    public int getElement_id() {
        return element_id;
    }

    public void setElement_id(int element_id) {
        this.element_id = element_id;
    }

    public int getStrategy_id() {
        return strategy_id;
    }

    public void setStrategy_id(int strategy_id) {
        this.strategy_id = strategy_id;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public int getAb_flag() {
        return ab_flag;
    }

    public void setAb_flag(int ab_flag) {
        this.ab_flag = ab_flag;
    }

    public int getExperiment_id() {
        return experiment_id;
    }

    public void setExperiment_id(int experiment_id) {
        this.experiment_id = experiment_id;
    }

    public int getSub_experiment_id() {
        return sub_experiment_id;
    }

    public void setSub_experiment_id(int sub_experiment_id) {
        this.sub_experiment_id = sub_experiment_id;
    }

    public int getHb() {
        return hb;
    }

    public void setHb(int hb) {
        this.hb = hb;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
