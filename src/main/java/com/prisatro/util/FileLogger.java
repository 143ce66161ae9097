/*
 * Every call opens the file in append mode, writes a single line prefixed with a US-locale
 * timestamp to the millisecond, and closes it again. The class lock keeps writers in this process
 * from interleaving lines.
 */
package com.prisatro.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends timestamped lines to the library's log file (prisatro.log in the temp directory).
 */
public final class FileLogger {
    private static final String TAG = FileLogger.class.getName();
    private static final File LOG_FILE = new File(System.getProperty("java.io.tmpdir"), "prisatro.log");

    private FileLogger() {
    }

    public static synchronized void toFile(String message) {
        PrintWriter out = null;
        try {
            out = new PrintWriter(new FileWriter(LOG_FILE, true));
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + message);
        } catch (IOException e) {
            // Only opening the file can throw here, because PrintWriter keeps write errors to
            // itself; the failure is logged and not rethrown.
            Log.e(TAG, "cannot write " + LOG_FILE, e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
