package com.meldelix.toybox.network.track;

import java.util.List;
import java.util.Map;

import retrofit2.Callback;

public interface TrackProvider {
    /**
     * Sends a batch of events in one request and reports the result through the callback.
     */
    public void logEvents(
            List<ZTrackEvent> events,
            String clientId,
            String overrideAppId,
            String overrideSnid,
            String zid,
            String snUid,
            String logWithSnUid,
            long primarySn,
            long primaryZid,
            Callback<Void> success);

    /**
     * <p>The object used to collect all the data for an event and send it to ZTrack</p>
     */
    class ZTrackEvent {
        /**
         * <p>
         * Flexible data
         * </p>
         * <p>
         * This data map can contain any arbitrary key-value pairs that can provide more information
         * about the event.
         * </p>
         */
        public Map<String, Object> data;
    }
}
