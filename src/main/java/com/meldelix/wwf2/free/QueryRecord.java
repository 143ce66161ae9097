/*
 * Plain mutable holder with public fields and no behaviour; every field starts at null, 0 or false
 * until its owner fills it in.
 */
package com.meldelix.wwf2.free;

/**
 * One cursor query seen by the database cursor tracker: where and when it ran, and whether it was
 * already logged as a repeat.
 */
public class QueryRecord {
    public StackTraceElement[] stackTrace;
    public String origin;
    public String query;
    public long cpuTimeMillis;
    public long uptimeMillis;
    public boolean logged;
}
