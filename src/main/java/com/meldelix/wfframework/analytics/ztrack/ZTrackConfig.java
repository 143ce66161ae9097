/*
 * A lazily created, mutable singleton of public ZTrack fields that the application writes and
 * LegacyZTrackManager.init reads. Each field keeps Java's zero value (0, false or null) until it
 * is set.
 */
package com.meldelix.wfframework.analytics.ztrack;

import com.meldelix.toybox.analytics.AnalyticsConfig;

/**
 * ZTrack settings, filled in by the application before LegacyZTrackManager.init reads them: the
 * game and client ids, the service URL, whether every event is timestamped, how long a stopped
 * session waits before it ends, how many events make a batch, upload retries and sampling. The
 * cache and offline lengths come from config with the rest.
 */
public class ZTrackConfig extends AnalyticsConfig {
    private static ZTrackConfig sInstance;

    /**
     * Plain public fields with no validation, so any int is accepted, including 0 or a negative
     * number.
     */
    public int gameId;
    public int clientId;
    public String serviceUrl;
    public boolean alwaysTimestamp;
    public boolean debugEnabled;
    public int sessionEndDelaySeconds;
    public int batchSize;
    public int maxRetries;
    public int samplingIntervalSeconds;
    public int sampleRate;
    public int cacheLength;
    public int queueLengthOffline;
    public int cacheLengthOffline;

    /**
     * Synchronized lazy creation gives a single instance across threads.
     */
    public static synchronized ZTrackConfig getInstance() {
        if (sInstance == null) {
            sInstance = new ZTrackConfig();
        }
        return sInstance;
    }
}
