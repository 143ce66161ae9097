/*
 * Acts as the single injected gate for the app tracking experiment and reads the flag on every
 * call instead of caching it.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the app tracking experiment is on for the player.
 */
@Singleton
public class AppTrackingEOSConfig {

    private static final String OPTIMIZATION_NAME = "wwf3_app_tracking";

    private final EOSManager eosManager;

    @Inject
    public AppTrackingEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /**
     * Read from the assigned optimization each time; off until it is assigned.
     */
    public boolean isAppTrackingEnabled() {
        // Passes false as the default to getOptimizationVariable for the "enabled" variable.
        return EOSManager.getOptimizationVariable(eosManager.getOptimization(OPTIMIZATION_NAME), "enabled", false);
    }
}
