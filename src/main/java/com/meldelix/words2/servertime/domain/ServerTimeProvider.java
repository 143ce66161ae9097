/*
 * Keeps one offset, in milliseconds, between the device clock and the server clock, and answers
 * time queries by subtracting that offset from the device's current time. Until
 * calculateClientOffsetFromServer runs, the value loaded from preferences is used; on a first
 * launch that value is 0, so reads equal the device clock. Each new offset is also written back to
 * preferences.
 */
package com.meldelix.words2.servertime.domain;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The server's clock as seen from the client: the client clock corrected by the offset measured
 * from the last server time received. The offset is kept across launches.
 */
@Singleton
public class ServerTimeProvider {

    private static final String PREFS_NAME = "server_time";
    private static final String KEY_CLIENT_SERVER_OFFSET = "client_server_offset";

    private final SharedPreferences preferences;
    /**
     * volatile lets readers on other threads see a new offset as soon as it is written.
     */
    private volatile long clientServerOffset;

    @Inject
    public ServerTimeProvider(@Named("application_context") Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        clientServerOffset = preferences.getLong(KEY_CLIENT_SERVER_OFFSET, 0L);
    }

    /**
     * @param serverTimeSeconds the server time, in seconds
     */
    public void calculateClientOffsetFromServer(long serverTimeSeconds) {
        long serverTime = TimeUnit.MILLISECONDS.convert(serverTimeSeconds, TimeUnit.SECONDS);
        // Example: the device reads 1,000,005,000 ms and the server sends 1,000,000 s
        // (1,000,000,000 ms), giving an offset of 5,000, so later reads are 5 s behind the device
        // clock.
        clientServerOffset = System.currentTimeMillis() - serverTime;
        preferences.edit().putLong(KEY_CLIENT_SERVER_OFFSET, clientServerOffset).apply();
    }

    /**
     * The server time now, in milliseconds.
     */
    public long getClientServerAdjustedTime() {
        return System.currentTimeMillis() - clientServerOffset;
    }

    public long getClientServerAdjustedTimeInSeconds() {
        // SECONDS.convert truncates, so 1,999 ms becomes 1 s.
        return TimeUnit.SECONDS.convert(getClientServerAdjustedTime(), TimeUnit.MILLISECONDS);
    }

}
