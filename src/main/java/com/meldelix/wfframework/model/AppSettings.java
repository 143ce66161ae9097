/*
 * A plain mutable holder with one getter and one setter per field. Nothing here computes or checks
 * the back-off, so callers decide when to raise the retry count and which time to set next.
 */
package com.meldelix.wfframework.model;

/**
 * The device's push (GCM) registration: its id and the back-off after failed registrations.
 */
public class AppSettings {

    private String gcmRegistrationId;
    /**
     * Starts at 0 in a new instance, like the other numeric field.
     */
    private int gcmRetryCount;
    private long gcmNextRetryTime;

    public String getGcmRegistrationId() {
        return gcmRegistrationId;
    }

    public void setGcmRegistrationId(String gcmRegistrationId) {
        this.gcmRegistrationId = gcmRegistrationId;
    }

    public int getGcmRetryCount() {
        return gcmRetryCount;
    }

    public void setGcmRetryCount(int gcmRetryCount) {
        this.gcmRetryCount = gcmRetryCount;
    }

    /**
     * The time (ms) of the next registration try.
     */
    public long getGcmNextRetryTime() {
        return gcmNextRetryTime;
    }

    public void setGcmNextRetryTime(long gcmNextRetryTime) {
        this.gcmNextRetryTime = gcmNextRetryTime;
    }
}
