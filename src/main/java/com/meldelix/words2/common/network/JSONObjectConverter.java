/*
 * Converter that passes a parsed JSON object body through without changes.
 */
package com.meldelix.words2.common.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands on a response body that is a JSON object as it is.
 */
public class JSONObjectConverter extends BaseJSONObjectConverter<Void, JSONObject> {

    public JSONObjectConverter() {
        // Passes JSONObject's class name and a null second argument to the base class, matching
        // the Void type argument.
        super(JSONObject.class.getName(), null);
    }

    @Override
    protected JSONObject parse(JSONObject jsonObject) throws JSONException {
        // Returns the same object it received; it is neither copied nor checked.
        return jsonObject;
    }
}
