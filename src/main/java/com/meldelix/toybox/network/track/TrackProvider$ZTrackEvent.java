package com.meldelix.toybox.network.track;

import java.util.Map;

/**
 * <p>The object used to collect all the data for an event and send it to ZTrack</p>
 */
public class TrackProvider$ZTrackEvent {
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
