/*
 * Builds error tracking points on the field map that it shares with PointEntityWind; the factory
 * fills in the type and error fields, and every other setter comes from the parent.
 */
package com.velrilio.sdk.point;

/**
 * A tracking point for an error: the error's type, info, code and message beside the usual fields.
 */
public class PointEntityWMError extends PointEntityWind {

    public static PointEntityWMError WindError(String errorType, String errorInfo, int errorCode, String errorMsg) {
        PointEntityWMError point = new PointEntityWMError();
        point.setAc_type(errorType);
        point.fields.put("error_info", errorInfo);
        // Stores the code as decimal text, so 500 becomes "500".
        point.fields.put("error_code", String.valueOf(errorCode));
        point.fields.put("error_message", errorMsg);
        return point;
    }

    public void setExternal_error_code(String external_error_code) {
        fields.put("external_error_code", external_error_code);
    }

    /**
     * Returns null if no load id was set.
     */
    public String getLoad_id() {
        return fields.get("load_id");
    }
}
