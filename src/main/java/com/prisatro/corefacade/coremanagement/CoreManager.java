/*
 * Eagerly built singleton whose getService always returns the same instance, and that instance
 * always hands out the same CoreLogger.
 */
package com.prisatro.corefacade.coremanagement;

import com.prisatro.corefacade.logger.CoreLogger;

/**
 * Entry point to the core's services; holds the one core logger.
 */
public class CoreManager {
    private static final CoreManager SERVICE = new CoreManager();

    private final CoreLogger coreLogger = new CoreLogger();

    public static CoreManager getService() {
        return SERVICE;
    }

    public CoreLogger getCoreLogger() {
        return coreLogger;
    }
}
