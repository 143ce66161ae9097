/*
 * Turns a JSON object of per-network targeting into a ThirdPartyTargeting. Each top-level key is
 * mapped to a serializer class name, and that class is instantiated reflectively to parse the
 * key's sub-object. fromJSON walks the keys and hands each one to getItem. A key with no mapping,
 * with a value that is not a JSON object, or whose class is not a
 * ThirdPartyTargetingItemSerializer is logged and dropped, and the rest of the parse goes on.
 */
package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.reflection.ReflectionConstructor;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ThirdPartyTargetingSerializer {

    static final String LOG_TAG = ThirdPartyTargetingSerializer.class.getSimpleName();

    static final String ERROR_MESSAGE_FAIL_TO_GET_JSON_PREFIX = "Failed to get json value for key ";
    static final String ERROR_MESSAGE_FAIL_TO_GET_ITEM_PREFIX = "Failed to get targeting item for key ";

    /**
     * Only the "mopub" key is mapped by default, so any other key in the input has no class name
     * and is skipped.
     */
    private static final Map<String,String> defaultMap = new HashMap<String,String>() {{
        put("mopub", "com.meldelix.sdk.mobileads.mopubintegration.MoPubTargetingItemSerializer");
    }};

    private Map<String,String> mMap;

    public ThirdPartyTargetingSerializer() {
        this(defaultMap);
    }

    /* package */ ThirdPartyTargetingSerializer(Map<String,String> map) {
        mMap = map;
    }

    /**
     * Returns null only for null input; otherwise the result may be empty. For example,
     * {"mopub":{...},"x":{...}} with the default map yields at most the mopub item, and "x" is
     * logged with the item prefix. {"mopub":"text"} is logged with the json prefix because
     * optJSONObject gives null for a non-object value.
     */
    public ThirdPartyTargeting fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }

        ThirdPartyTargeting ret = new ThirdPartyTargeting();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject subJSON = json.optJSONObject(key);
            if (subJSON == null) {
                AdLog.e(LOG_TAG, ERROR_MESSAGE_FAIL_TO_GET_JSON_PREFIX + key);
                continue;
            }

            ThirdPartyTargetingItem item = getItem(key, subJSON);
            if (item == null) {
                AdLog.e(LOG_TAG, ERROR_MESSAGE_FAIL_TO_GET_ITEM_PREFIX + key);
                continue;
            }

            ret.add(key, item);
        }

        return ret;
    }

    /**
     * A new serializer instance is created for every key on every call. Null means the key has no
     * mapping, no instance could be made, or the instance is not a
     * ThirdPartyTargetingItemSerializer.
     */
    private ThirdPartyTargetingItem getItem(String key, JSONObject json) {
        String className = mMap.get(key);
        if (className == null) {
            return null;
        }

        Class<?> reflectionClass = ReflectionClass.load(className);
        ReflectionConstructor reflectionCstr = new ReflectionConstructor(reflectionClass);
        Object instance = reflectionCstr.invoke();
        if (instance == null || !(instance instanceof ThirdPartyTargetingItemSerializer)) {
            return null;
        }

        ThirdPartyTargetingItemSerializer serializer = (ThirdPartyTargetingItemSerializer) instance;
        return serializer.fromJSON(json);
    }
}
