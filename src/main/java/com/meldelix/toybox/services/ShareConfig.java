/*
 * parse builds a config that cannot be changed afterwards; placeholder is required, while messages
 * is optional and becomes an empty object when absent.
 */
package com.meldelix.toybox.services;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A share's per-target messages: "placeholder" is the text in the share that each target's message
 * in "messages" (keyed by target name) replaces.
 */
public class ShareConfig {
    private final String placeholder;
    /**
     * Package-visible, so code in this package can look up a target's message by name.
     */
    final JSONObject messages;

    private ShareConfig(String placeholder, JSONObject messages) {
        this.placeholder = placeholder;
        this.messages = messages;
    }

    /** Null for a null or malformed config. */
    public static ShareConfig parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject config = new JSONObject(json);
            JSONObject messages = config.optJSONObject("messages");
            // e.g. {"placeholder":"{msg}"} gives that placeholder and no messages; a missing
            // placeholder throws, so parse returns null.
            return new ShareConfig(config.getString("placeholder"), messages != null ? messages : new JSONObject());
        } catch (JSONException e) {
            return null;
        }
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
