/*
 * Plain mutable record with public fields that other code fills and reads; it has no methods or
 * checks of its own.
 */
package com.meldelix.wwf2.free;

/**
 * One cursor query seen by the database cursor tracker: where and when it ran, and whether it was
 * already reported as a repeat.
 */
public class CursorQueryRecord {
    public StackTraceElement[] stackTrace;
    public String editTable;
    public String sql;
    public long threadTimeMillis;
    public long uptimeMillis;
    public boolean reported;
}
