/*
 * Logs database cursor creation for debugging, driven by the bit flags given at construction. It
 * can log cursors opened on the thread that built the tracker, optionally with their stack trace,
 * or cursors on other threads. It can also detect the same query text being issued repeatedly by
 * one thread within a short window. For that, each thread gets its own query log, keyed by thread
 * id, holding records in arrival order plus a per-query index, and logged records are marked so
 * they are not printed again.
 */
package com.meldelix.words2.base.localstorage;

import android.database.sqlite.SQLiteQuery;
import android.os.SystemClock;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf2.free.QueryRecord;
import com.meldelix.wwf2.free.ThreadQueryLog;

import java.util.ArrayList;
import java.util.List;

public class DatabaseCursorTracker {
    private static final String TAG = DatabaseCursorTracker.class.getSimpleName();
    private final int flags;
    private final LongSparseArray<ThreadQueryLog> cursorHistoryByThread = new LongSparseArray<>();

    /**
     * The thread that constructed the tracker; flag bit 1 compares the calling thread against it.
     */
    private final long ownerThreadId;

    public DatabaseCursorTracker(int flags) {
        this.flags = flags;

        ownerThreadId = Thread.currentThread().getId();
    }

    public void onCursorCreated(String origin, SQLiteQuery query, StackTraceElement[] stackTrace) {
        long threadId = Thread.currentThread().getId();

        // flag bits: 1 = cursors on the owner thread, 2 = with stack trace, 4 = all cursors, 8 = duplicate query detection
        if ((flags & 1) == 1 && threadId == ownerThreadId) {
            // Synchronizing on the tracker keeps the lines of one report from interleaving with
            // other reports printed under the same lock.
            synchronized (this) {
                StringBuilder builder = new StringBuilder();
                builder.append("newCursor in UI thread on ")
                    .append(origin)
                    .append(", ")
                    .append(query.toString());
                Log.e(TAG, builder.toString());

                if ((flags & 2) == 2) {
                    for (StackTraceElement elem : stackTrace) {
                        builder.setLength(0);
                        builder.append("    at ")
                            .append(elem);
                        Log.e(TAG, builder.toString());
                    }
                }
            }
        } else if ((flags & 4) == 4) {
            StringBuilder builder = new StringBuilder();
            builder.append("newCursor on ")
                .append(origin)
                .append(", ")
                .append(query.toString());
            Log.e(TAG, builder.toString());
        }

        if ((flags & 8) == 8) {
            ThreadQueryLog threadQueryLog;
            // Only the lookup and creation are locked. Afterwards the log is used only by its own
            // thread, since it is found by the caller's thread id.
            synchronized (cursorHistoryByThread) {
                threadQueryLog = cursorHistoryByThread.get(threadId);
                if (threadQueryLog == null) {
                    threadQueryLog = new ThreadQueryLog();
                    cursorHistoryByThread.put(threadId, threadQueryLog);
                }
            }

            long uptime = SystemClock.uptimeMillis();
            long cpuTime = SystemClock.currentThreadTimeMillis();

            // remove expired records
            while (!threadQueryLog.records.isEmpty()) {
                QueryRecord oldestRecord = threadQueryLog.records.get(0);
                long cpuTimePassed = cpuTime - oldestRecord.cpuTimeMillis;
                // Idle time is elapsed uptime minus the thread's CPU time. Example: a record at
                // uptime 1000 and CPU 50, checked at uptime 1300 and CPU 150, gives 100 CPU and
                // 200 idle, so it expires.
                long cpuIdleTimePassed = (uptime - oldestRecord.uptimeMillis) - cpuTimePassed;
                if (cpuIdleTimePassed > 100L) {
                    threadQueryLog.records.remove(0);
                    threadQueryLog.recordsByQuery.get(oldestRecord.query).remove(oldestRecord);
                } else {
                    // Records are appended in time order and newer records have no more idle time
                    // than older ones, so once the oldest is still fresh, the rest are too.
                    break;
                }
            }

            // log duplicate queries
            QueryRecord record = new QueryRecord();
            record.stackTrace = stackTrace;
            record.origin = origin;
            record.query = query.toString();
            record.cpuTimeMillis = cpuTime;
            record.uptimeMillis = uptime;
            threadQueryLog.records.add(record);

            List<QueryRecord> recordsByQuery = threadQueryLog.recordsByQuery.get(record.query);
            if (recordsByQuery == null) {
                recordsByQuery = new ArrayList<>();
                threadQueryLog.recordsByQuery.put(record.query, recordsByQuery);
            }
            recordsByQuery.add(record);

            // Example: two cursors with the same query text inside the window log both records,
            // and a third logs only itself, since the first two are already marked.
            if (recordsByQuery.size() > 1) {
                synchronized (this) {
                    for (QueryRecord duplicate : recordsByQuery) {
                        logRepetitiveQuery(duplicate);
                    }
                }
            }
        }
    }

    private static void logRepetitiveQuery(QueryRecord record) {
        if (record.logged) {
            return;
        }

        Log.e(TAG, "Repetitive query detected (within 100ms CPU-idle time window)");
        Log.e(TAG, "on " + record.origin + ", " + record.query);
        Log.e(TAG, "Stacktrace:");
        for (StackTraceElement elem : record.stackTrace) {
            Log.e(TAG, "    at " + elem);
        }

        record.logged = true;
    }
}
