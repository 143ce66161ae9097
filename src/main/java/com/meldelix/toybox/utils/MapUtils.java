/*
 * Null-tolerant map helpers, including turning a string map into the name-value pairs that Apache
 * HTTP forms take.
 */
package com.meldelix.toybox.utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers for maps.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * @return true if the map is null or holds no entry
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * @return the entries of the map as name-value pairs, in the map's order, for URL encoding
     */
    public static List<NameValuePair> convertMapToNameValuePairList(Map<String, String> map) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (map != null) {
            // Order follows the given map's iteration, so a HashMap gives no fixed order; a null
            // map yields an empty list, and null values go into the pairs unchanged.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return pairs;
    }
}
