/*
 * Singleton that forwards batches and the callback unchanged to the provider, where all sending
 * and reporting happen.
 */
package com.meldelix.words2.analytics.data;

import org.json.JSONArray;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Where LegacyZTrackManager sends its cached event batches; today only the WF server. */
@Singleton
public class ZTrackRepository {

    private final WFTrackProvider provider;

    @Inject
    public ZTrackRepository(WFTrackProvider provider) {
        this.provider = provider;
    }

    /**
     * Returns at once; results come later through the callback.
     */
    public void logEvents(Map<String, JSONArray> batches, LegacyZTrackRemoteServiceCommandCallback callback) {
        provider.logEvents(batches, callback);
    }
}
