/*
 * Injectable singleton that returns wall-clock time.
 */
package com.meldelix.words2.base;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device clock, behind an injectable class so that time-based checks can be given another
 * clock.
 */
@Singleton
public class SystemTimeProvider {

    @Inject
    public SystemTimeProvider() {
    }

    /**
     * @return the current time in milliseconds since the epoch
     */
    public long getSystemTime() {
        // This is wall-clock time, so it can jump or go backwards when the device clock is
        // changed.
        return System.currentTimeMillis();
    }
}
