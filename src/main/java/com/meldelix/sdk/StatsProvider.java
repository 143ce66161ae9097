package com.meldelix.sdk;

/**
 * A session whose state the SDK reports.
 */
public interface StatsProvider {

    /**
     * @return true while the session is active
     */
    boolean isActive();
}
