/*
 * Pairs an impression's reported JSON with the name of the network that served it. The factory
 * turns a null impression into a null result rather than an empty wrapper. Both fields are set
 * once and only read after that.
 */
package com.meldelix.sdk.mobileads;

import org.json.JSONObject;

/**
 * One ad impression as the mediation network reports it: the network that served it and its data
 * (revenue, ad unit, ...).
 */
public class MeldelixImpressionData {

    private final String source;
    private final JSONObject impressionData;

    public MeldelixImpressionData(String source, JSONObject impressionData) {
        this.source = source;
        this.impressionData = impressionData;
    }

    /**
     * @return the impression that the network reported as JSON, or null for none
     */
    public static MeldelixImpressionData create(JSONObject impression, String source) {
        // The argument order here is the reverse of the constructor's: the impression comes first
        // and the source second.
        return impression == null ? null : new MeldelixImpressionData(source, impression);
    }

    public String getSource() {
        return source;
    }

    public JSONObject getImpressionData() {
        return impressionData;
    }
}
