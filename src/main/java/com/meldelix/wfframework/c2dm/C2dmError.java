/*
 * Maps each registration error name to a fixed retry delay and a flag that says whether the delay
 * grows with repeated failures.
 */
package com.meldelix.wfframework.c2dm;

/**
 * The error values that a C2DM registration intent reports in its "error" extra, with how long
 * C2dmReceiver and GcmReceiver wait before the next registration try: a service outage backs off exponentially
 * from 30 s, the others (which need the user or the app fixed) wait a day each time.
 */
public enum C2dmError {
    /**
     * 30 * 1000 is 30,000 ms.
     */
    SERVICE_NOT_AVAILABLE(30 * 1000L, true),
    /**
     * 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. The remaining errors use the same value.
     */
    ACCOUNT_MISSING(24 * 60 * 60 * 1000L, false),
    AUTHENTICATION_FAILED(24 * 60 * 60 * 1000L, false),
    TOO_MANY_REGISTRATIONS(24 * 60 * 60 * 1000L, false),
    INVALID_SENDER(24 * 60 * 60 * 1000L, false),
    PHONE_REGISTRATION_ERROR(24 * 60 * 60 * 1000L, false);

    private final long retryDelay;
    private final boolean exponential;

    C2dmError(long retryDelay, boolean exponential) {
        this.retryDelay = retryDelay;
        this.exponential = exponential;
    }

    /**
     * The error of an "error" extra, null for a value that is none of these.
     */
    public static C2dmError fromString(String value) {
        // Compares against the exact constant name, case included, so "service_not_available" or a
        // null value gives null.
        for (C2dmError error : values()) {
            if (error.name().equals(value)) {
                return error;
            }
        }
        return null;
    }

    /** The wait before the next try, in milliseconds; doubled per failure when exponential. */
    public long getRetryDelay() {
        return retryDelay;
    }

    public boolean isExponential() {
        return exponential;
    }
}
