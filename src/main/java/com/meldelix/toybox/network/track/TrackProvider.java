package com.meldelix.toybox.network.track;

import java.util.List;

import retrofit2.Callback;

public interface TrackProvider {
    /**
     * Sends a batch of events in one request and reports the result through the callback.
     */
    public void logEvents(
            List<TrackProvider$ZTrackEvent> events,
            String clientId,
            String overrideAppId,
            String overrideSnid,
            String zid,
            String snUid,
            String logWithSnUid,
            long primarySn,
            long primaryZid,
            Callback<Void> success);
}
