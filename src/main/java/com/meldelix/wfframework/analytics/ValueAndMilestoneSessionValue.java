/*
 * Two independent counters that only grow; nothing here resets them. The value count is read back
 * as a number and the milestone count as text.
 */
package com.meldelix.wfframework.analytics;

/**
 * A session statistic: how many times its counter was increased as a value, and how many as a
 * milestone. Both are reported when the session ends.
 */
public class ValueAndMilestoneSessionValue {
    private long valueField;
    private long milestoneField;

    public void incrementValueField() {
        valueField++;
    }

    public void incrementMilestoneField() {
        milestoneField++;
    }

    public long getValueField() {
        return valueField;
    }

    /**
     * The milestone count as reported, or null when the counter never hit a milestone.
     */
    public String getMilestoneField() {
        // A milestone count of 3 returns "3", while 0 returns null rather than "0".
        return milestoneField == 0 ? null : String.valueOf(milestoneField);
    }
}
