/*
 * Parses one header string in the constructor and exposes the results as public mutable fields. A
 * null header returns silently, and a malformed one is logged before returning early, leaving the
 * defaults.
 */
package com.meldelix.wwf2.free;

import android.util.Log;

import com.meldelix.wfframework.network.WFServiceCallback;

/**
 * The version requirements a game server response carries in its "Client-Version" header, four
 * comma-separated fields: minimum client version, required database version, forced database
 * reset and forced game database reset ("1" for true). For example "12, 3, 0, 1" gives page 12,
 * total 3, isCached false and isFinal true. A missing or malformed header leaves 0 and false, so
 * nothing is required and nothing reset.
 */
public class ResponseMetadata {
    private static final String TAG = ResponseMetadata.class.getSimpleName();

    /** Minimum client version. */
    public int page;
    /** Required database version. */
    public int total;
    /** Whether the server forces a database reset. */
    public boolean isCached;
    /** Whether the server forces a game database reset. */
    public boolean isFinal;

    public ResponseMetadata(WFServiceCallback<?> source, String clientVersion) {
        if (clientVersion == null) {
            return;
        }
        // Splits on commas alone; trim then removes the spaces around each field. Fields past the
        // fourth are ignored, so "12,3,0,1,9" parses like "12,3,0,1".
        String[] fields = clientVersion.split(",");
        if (fields.length < 4) {
            Log.w(TAG, source + " got a malformed Client-Version header: " + clientVersion);
            return;
        }
        try {
            page = Integer.parseInt(fields[0].trim());
            total = Integer.parseInt(fields[1].trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, source + " got a malformed Client-Version header: " + clientVersion, e);
            // Resets page too, since it may already hold a value when only the second field fails,
            // as with "12, x, 0, 1". The return also leaves both flags false.
            page = 0;
            total = 0;
            return;
        }
        // Only the exact text "1" sets a flag; "true" or "01" leave it false.
        isCached = "1".equals(fields[2].trim());
        isFinal = "1".equals(fields[3].trim());
    }
}
