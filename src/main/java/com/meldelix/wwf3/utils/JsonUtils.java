/*
 * Every public getter goes through the private get(), which turns a missing object, key or value,
 * and JSON null, into null. Each getter then checks the element's kind before converting it, so
 * callers test for null instead of catching exceptions. Calls can be chained:
 * getAsString(getAsJsonObject(root, "a"), "b") gives null when "a" is absent, because every getter
 * accepts a null object.
 */
package com.meldelix.wwf3.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Null-safe reads from Gson trees. Each getter returns null when the element is null, absent,
 * JSON null or of another kind than asked for, instead of throwing.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static JsonObject getAsJsonObject(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        return element.getAsJsonObject();
    }

    public static JsonObject getAsJsonObject(JsonObject object, String key) {
        return getAsJsonObject(get(object, key));
    }

    public static JsonArray getAsJsonArray(JsonObject object, String key) {
        final JsonElement element = get(object, key);
        if (element == null || !element.isJsonArray()) {
            return null;
        }
        return element.getAsJsonArray();
    }

    /**
     * Any primitive passes this check, so a number or boolean comes back in its string form, for
     * example 5 as "5". Arrays and objects give null.
     */
    public static String getAsString(JsonObject object, String key) {
        final JsonElement element = get(object, key);
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        return element.getAsString();
    }

    /**
     * A value that is not a number, such as "abc", gives null.
     */
    public static Integer getAsInteger(JsonObject object, String key) {
        final JsonElement element = get(object, key);
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        // A numeric string such as "42" parses to 42. The catch covers strings and booleans that
        // Gson cannot read as a number; a boolean, for example, ends in parseInt("true").
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long getAsLong(JsonObject object, String key) {
        final JsonElement element = get(object, key);
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        try {
            return element.getAsLong();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Both an absent key and a key that holds JSON null come back as null, so the getters never
     * see a JsonNull element.
     */
    private static JsonElement get(JsonObject object, String key) {
        if (object == null || key == null || !object.has(key)) {
            return null;
        }
        final JsonElement element = object.get(key);
        return element.isJsonNull() ? null : element;
    }
}
