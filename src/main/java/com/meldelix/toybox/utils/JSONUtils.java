package com.meldelix.toybox.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for JSON.
 */
public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * @return the items of the array as strings, in order; an empty list for a null array
     */
    public static List<String> jsonArrayToListOfStrings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        }
        return list;
    }
}
