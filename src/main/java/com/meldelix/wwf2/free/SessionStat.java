/*
 * Mutable holder whose public fields callers update directly; they start at zero, null and false.
 */
package com.meldelix.wwf2.free;

/**
 * A counter kept over one analytics session: how often it was counted, and, once it became a
 * milestone stat, how often its milestone was reached. value is the stat's reported value, null
 * when it has none.
 */
public class SessionStat {
    public int valueCount;
    public String value;
    public boolean milestone;
    public int milestoneCount;
}
