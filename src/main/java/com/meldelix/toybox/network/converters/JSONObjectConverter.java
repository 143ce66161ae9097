/*
 * An identity converter: the base class does the JSON handling, and parse only returns the object
 * it is given.
 */
package com.meldelix.toybox.network.converters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands on a response body that is a JSON object as it is.
 */
public class JSONObjectConverter extends BaseJSONObjectConverter<Void, JSONObject> {

    public JSONObjectConverter() {
        super(JSONObject.class.getName(), null);
    }

    @Override
    public JSONObject parse(JSONObject jsonObject) throws JSONException {
        // No copy is made; the caller gets the very object passed in.
        return jsonObject;
    }
}
