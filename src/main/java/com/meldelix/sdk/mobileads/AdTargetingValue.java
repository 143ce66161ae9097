/*
 * Holds one ad targeting value of a fixed kind and writes it under a key into either a JSONObject
 * or a plain Map. Each constructor fills exactly one payload field and sets the mType tag. Both
 * writers switch on that tag to pick the field, so the other payload fields keep their defaults
 * and are ignored. Map values nest: the STRING_MAP case recurses into each entry and builds a
 * child object before adding it under the parent key.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Allowed values for ad targeting params.
 * It can be a String, a list of Strings, a boolean, a double, a long or a map of multiple targetable values.
 */
public class AdTargetingValue {
    private static final String LOG_TAG = "AdTargetingValue";
    /**
     * Fixed at construction; it decides which one of the payload fields below is meaningful.
     */
    private final Type mType;
    private String mStringValue;
    private List<String> mStringListValue;
    private boolean mBooleanValue;
    private double mDoubleValue;
    private long mLongValue;
    private Map<String, AdTargetingValue> mMapValue;

    public AdTargetingValue(String value) {
        mStringValue = value;
        mType = Type.STRING;
    }

    public AdTargetingValue(List<String> value) {
        mStringListValue = value;
        mType = Type.STRING_LIST;
    }

    public AdTargetingValue(boolean value) {
        mBooleanValue = value;
        mType = Type.BOOLEAN;
    }

    public AdTargetingValue(double value) {
        mDoubleValue = value;
        mType = Type.DOUBLE;
    }

    public AdTargetingValue(long value) {
        mLongValue = value;
        mType = Type.LONG;
    }

    public AdTargetingValue(Map<String, AdTargetingValue> value) {
        mMapValue = value;
        mType = Type.STRING_MAP;
    }

    /**
     * JSONObject.put replaces any existing entry under key, and a JSONException from put reaches
     * the caller; for example, a DOUBLE holding NaN fails here.
     */
    void addToJSON(String key, JSONObject json) throws JSONException {
        switch (mType) {
            case STRING:
                json.put(key, mStringValue);
                break;
            case STRING_LIST:
                // The list is wrapped in a new JSONArray, so each string becomes one array
                // element.
                json.put(key, new JSONArray(mStringListValue));
                break;
            case BOOLEAN:
                json.put(key, mBooleanValue);
                break;
            case DOUBLE:
                json.put(key, mDoubleValue);
                break;
            case LONG:
                json.put(key, mLongValue);
                break;
            case STRING_MAP:
                JSONObject mapJson = new JSONObject();
                // A null map still writes an empty object, for example {"k":{}}.
                if (mMapValue != null) {
                    for (Map.Entry<String, AdTargetingValue> entry : mMapValue.entrySet()) {
                        // Each child writes itself into mapJson, so maps nested to any depth
                        // become nested JSON objects.
                        entry.getValue().addToJSON(entry.getKey(), mapJson);
                    }
                }
                json.put(key, mapJson);
                break;
        }
    }

    /**
     * Convert ad targeting value and insert into a Map&lt;String, Object&gt; with key.
     *
     * @param key     the key string
     * @param mapJson the map to hold key value pair
     */
    void addToMap(String key, Map<String, Object> mapJson) {
        switch (mType) {
            case STRING:
                mapJson.put(key, mStringValue);
                break;
            case STRING_LIST:
                // Unlike addToJSON, the list object itself is stored, so later changes to it show
                // through mapJson.
                mapJson.put(key, mStringListValue);
                break;
            case BOOLEAN:
                mapJson.put(key, mBooleanValue);
                break;
            case DOUBLE:
                mapJson.put(key, mDoubleValue);
                break;
            case LONG:
                mapJson.put(key, mLongValue);
                break;
            case STRING_MAP:
                // A fresh HashMap at each level keeps child keys apart from the parent's keys; a
                // null mMapValue yields an empty map under key.
                Map<String, Object> subMapJson = new HashMap<>();
                if (mMapValue != null) {
                    for (Map.Entry<String, AdTargetingValue> entry : mMapValue.entrySet()) {
                        entry.getValue().addToMap(entry.getKey(), subMapJson);
                    }
                }
                mapJson.put(key, subMapJson);
                break;
            // Reached only by a Type constant with no case above; every constant listed below has
            // one.
            default:
                if(AdLog.isEnabled()) {
                    AdLog.e(LOG_TAG, "attempted to add targeting param of unsupported type to map: " + mType);
                }
        }
    }

    /**
     * Supported concrete types of values.
     */
    enum Type {
        /**
         * One constant per constructor.
         */
        STRING,
        STRING_LIST,
        BOOLEAN,
        DOUBLE,
        LONG,
        STRING_MAP
    }
}
