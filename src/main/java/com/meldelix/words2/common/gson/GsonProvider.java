/*
 * Holds named, shared Gson instances in a static map, seeded with a "default" instance that writes
 * HTML characters such as < and > without escaping them.
 */
package com.meldelix.words2.common.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class GsonProvider {
    private static Map<String, Gson> instances = new HashMap<String, Gson>() {{
        this.put("default", new GsonBuilder().disableHtmlEscaping().create());
    }};

    public static Gson getInstance() {
        return GsonProvider.getInstance("default");
    }

    /**
     * Returns null for a key that was never registered.
     */
    public static Gson getInstance(String key) {
        return GsonProvider.instances.get(key);
    }

    public static void registerInstance(String key, Gson instance){
        // Replaces any instance already stored under that key, including the default.
        GsonProvider.instances.put(key, instance);
    }
}
