/*
 * Visits the pairs in insertion order and sends one info-level line through the library's Log,
 * tagged with this class's full name; every pair, the last included, ends with "; ".
 */
package com.prisatro.corefacade.logger;

import com.prisatro.util.Log;

/**
 * Logs UI events: each event's pairs are written as one "key=value; ..." line.
 */
public class CoreLogger {
    private static final String TAG = CoreLogger.class.getName();

    public void logUIEvent(KeyValueCollection kv) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < kv.size(); i++) {
            line.append(kv.getKey(i)).append('=').append(kv.getValue(i)).append("; ");
        }
        Log.i(TAG, line.toString());
    }
}
