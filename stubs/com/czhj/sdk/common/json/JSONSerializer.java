// Stand-in for the outside JSON serializer: gives the JSON text of a Map through org.json.
package com.czhj.sdk.common.json;

import org.json.JSONObject;

import java.util.Map;

public class JSONSerializer {

    public static String Serialize(Object object) {
        return new JSONObject((Map<?, ?>) object).toString();
    }
}
