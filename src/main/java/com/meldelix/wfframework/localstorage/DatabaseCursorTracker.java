/*
 * Reports cursor creation to the log according to bit flags and can detect the same SQL being
 * queried repeatedly on one thread. Bit 1 logs cursors created on the thread that built the
 * tracker, and bit 2 adds their stack trace. Bit 4 logs cursors in every other case. Bit 8 keeps a
 * per-thread history of recent queries keyed by thread id, drops records older than 100 ms of idle
 * time, and logs every record of an SQL string seen more than once, each only once.
 */
package com.meldelix.wfframework.localstorage;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.os.SystemClock;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.wwf2.free.CursorQueryRecord;
import com.meldelix.wwf2.free.ThreadQueryHistory;

import java.util.ArrayList;
import java.util.List;

public class DatabaseCursorTracker {
   private static final String TAG = DatabaseCursorTracker.class.getSimpleName();
   private final int flags;
   /**
    * The constructing thread is the one that bit 1 reports as "UI thread".
    */
   private final long ownerThreadId;
   /**
    * Access to the map is locked on the map itself; each history is only changed by calls from the
    * thread whose id keys it.
    */
   private final LongSparseArray<ThreadQueryHistory> threadTrackers = new LongSparseArray<>();

   public DatabaseCursorTracker(int flags) {
      this.flags = flags;
      this.ownerThreadId = Thread.currentThread().getId();
   }

   public void onCursorCreated(SQLiteCursorDriver driver, String editTable, SQLiteQuery query, StackTraceElement[] stackTrace) {
      long threadId = Thread.currentThread().getId();
      if((this.flags & 1) == 1 && threadId == this.ownerThreadId) {
         // Locking on the tracker keeps the lines of one report from interleaving with another
         // thread's report.
         synchronized(this) {
            Log.e(TAG, new StringBuilder("newCursor in UI thread on ").append(editTable).append(", ").append(query.toString()).toString());
            if((this.flags & 2) == 2) {
               int count = stackTrace.length;

               for(int i = 0; i < count; ++i) {
                  Log.e(TAG, new StringBuilder("    at ").append(stackTrace[i]).toString());
               }

            }
         }
      } else if((this.flags & 4) == 4) {
         Log.e(TAG, new StringBuilder("newCursor on ").append(editTable).append(", ").append(query.toString()).toString());
      }

      if((this.flags & 8) == 8) {
         long uptimeMillis = SystemClock.uptimeMillis();
         long threadTimeMillis = SystemClock.currentThreadTimeMillis();
         ThreadQueryHistory history;
         synchronized(this.threadTrackers) {
            history = this.threadTrackers.get(threadId);
            if(history == null) {
               history = new ThreadQueryHistory();
               this.threadTrackers.put(threadId, history);
            }
         }

         // Drop records that are older than 100ms of idle (non-CPU) time
         while(!history.queries.isEmpty()) {
            CursorQueryRecord oldest = history.queries.get(0);
            long elapsedUptime = uptimeMillis - oldest.uptimeMillis;
            long elapsedThreadTime = threadTimeMillis - oldest.threadTimeMillis;
            // Idle time is elapsed uptime minus elapsed thread CPU time: a record 500 ms old whose
            // thread ran 450 ms since has 50 ms idle and stays, while one whose thread ran only
            // 300 ms has 200 ms idle and is dropped. Records are kept in insertion order, so the
            // loop stops at the first one kept.
            if(elapsedUptime - elapsedThreadTime <= 100L) {
               break;
            }

            history.queries.remove(0);
            // Removing from the by-SQL index as well keeps both collections in step, because every
            // record is added to both.
            history.queriesBySql.get(oldest.sql).remove(oldest);
         }

         CursorQueryRecord record = new CursorQueryRecord();
         record.stackTrace = stackTrace;
         record.editTable = editTable;
         record.sql = query.toString();
         record.threadTimeMillis = threadTimeMillis;
         record.uptimeMillis = uptimeMillis;
         history.queries.add(record);
         List<CursorQueryRecord> sameQueries = history.queriesBySql.get(record.sql);
         if(sameQueries == null) {
            sameQueries = new ArrayList<>();
            history.queriesBySql.put(record.sql, sameQueries);
         }

         sameQueries.add(record);
         // Two or more records mean the same SQL ran within the window; all of them are passed on,
         // but the reported flag lets a third repeat print only the new record.
         if(sameQueries.size() > 1) {
            synchronized(this) {
               for(CursorQueryRecord repeated : sameQueries) {
                  logRepetitiveQuery(repeated);
               }
            }
         }
      }

   }

   /**
    * Prints a record at most once and then marks it reported.
    */
   private static void logRepetitiveQuery(CursorQueryRecord record) {
      if(!record.reported) {
         Log.e(TAG, "Repetitive query detected (within 100ms CPU-idle time window)");
         Log.e(TAG, "on " + record.editTable + ", " + record.sql);
         Log.e(TAG, "Stacktrace:");
         StackTraceElement[] stackTrace = record.stackTrace;
         int count = stackTrace.length;

         for(int i = 0; i < count; ++i) {
            Log.e(TAG, "    at " + stackTrace[i]);
         }

         record.reported = true;
      }
   }
}
