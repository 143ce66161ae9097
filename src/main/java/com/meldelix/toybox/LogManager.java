/*
 * Holds a bounded, timestamped log in memory, shared through one instance. add and getLogs are
 * synchronized on that instance, so entries from several threads keep their order and a reader
 * never sees the list mid-change. getLogs hands back a snapshot that later adds don't alter.
 */
package com.meldelix.toybox;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The app's own log of notable events (failed assertions and the like), kept in memory, newest
 * last, at most {@link #MAX_ENTRIES} entries, to be sent to the server on request. Each entry
 * starts with the time it was added.
 */
public final class LogManager {

    public static final int MAX_ENTRIES = 200;

    private static final LogManager INSTANCE = new LogManager();

    /**
     * Oldest at the head, so trimming removes from the front.
     */
    private final LinkedList<String> entries = new LinkedList<String>();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    private LogManager() {
    }

    public synchronized void add(String entry) {
        // The stamp uses the device's default time zone and includes milliseconds.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        entries.add(time + " " + entry);
        // Each add can exceed the limit by at most one: with 200 entries, the 201st add drops the
        // oldest.
        while (entries.size() > MAX_ENTRIES) {
            entries.removeFirst();
        }
    }

    /**
     * Adds an entry with the facts of the device that help to read the others.
     */
    public void logUsefulDeviceInfo() {
        // Not synchronized itself, because it goes through add, which is.
        add("DEVICE " + Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + "), Android "
                + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
    }

    /**
     * @return a copy of the entries, oldest first
     */
    public synchronized List<String> getLogs() {
        return new ArrayList<String>(entries);
    }
}
