/*
 * Parses the Client-Version header of a server response into four public fields, all at once in
 * the constructor. Any problem logs a warning that names the callback and leaves the defaults in
 * place.
 */
package com.meldelix.wwf2.free;

import android.util.Log;

import com.meldelix.words2.common.network.WFServiceCallback;

/**
 * The version requirements a server response carries in its "Client-Version" header, four
 * comma-separated fields: minimum client version, required database version, forced database
 * reset and forced game database reset ("1" for true). For example "12, 3, 0, 1" gives status
 * 12, statusMessage 3, currentVersion false and requiredVersion true. A missing or malformed
 * header leaves 0 and false, so nothing is required and nothing reset.
 */
public class ClientVersionInfo {
    private static final String TAG = ClientVersionInfo.class.getSimpleName();

    /** Minimum client version. */
    public int status;
    /** Required database version. */
    public int statusMessage;
    /** Whether the server forces a database reset. */
    public boolean currentVersion;
    /** Whether the server forces a game database reset. */
    public boolean requiredVersion;

    public ClientVersionInfo(WFServiceCallback<?> source, String clientVersion) {
        // A missing header is not logged, unlike a malformed one.
        if (clientVersion == null) {
            return;
        }
        // String.split drops trailing empty fields, so "12,3,," yields only two fields and is
        // treated as malformed.
        String[] fields = clientVersion.split(",");
        if (fields.length < 4) {
            Log.w(TAG, source + " got a malformed Client-Version header: " + clientVersion);
            return;
        }
        try {
            status = Integer.parseInt(fields[0].trim());
            statusMessage = Integer.parseInt(fields[1].trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, source + " got a malformed Client-Version header: " + clientVersion, e);
            // Reset because status may already hold a parsed value when only the second field
            // fails; "12,x,0,1" ends with both numbers at 0 and both flags false.
            status = 0;
            statusMessage = 0;
            return;
        }
        currentVersion = "1".equals(fields[2].trim());
        requiredVersion = "1".equals(fields[3].trim());
    }
}
