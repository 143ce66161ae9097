/*
 * Turns the variant of the branded solo play optimization from EOSManager into an integer. It
 * reads the optimization on every call and falls back to 1, the off value, when the optimization
 * is missing, has no variant or its text is not a whole number.
 */
package com.meldelix.words2.brandedsoloplay.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Branded solo play experiment. The variant is a number: 1 or less leaves the feature off, 2 shows
 * it only while ads are shown and 3 or more always shows it.
 */
@Singleton
public class BrandedSoloPlayEOSConfig {

    /**
     * The key looked up in EOSManager; the experiment is matched by this exact string.
     */
    static final String OPTIMIZATION_NAME = "wwf2_branded_solo_play";

    /**
     * The variant used while the optimization is not assigned or its variant is not a number.
     */
    static final int DEFAULT_VARIANT = 1;

    private final EOSManager eosManager;

    @Inject
    public BrandedSoloPlayEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /**
     * Read from the assigned optimization on every call.
     */
    public int getOptimizationVariant() {
        Optimization optimization = eosManager.getOptimization(OPTIMIZATION_NAME);
        // Both cases read as unassigned and fall back to 1.
        if (optimization == null || optimization.getVariant() == null) {
            return DEFAULT_VARIANT;
        }
        try {
            // Spaces are trimmed first, so " 3 " gives 3 and always shows the feature. "2" gives
            // 2, ads only. "-1" parses and is treated as off, since it is 1 or less.
            return Integer.parseInt(optimization.getVariant().trim());
        } catch (NumberFormatException e) {
            // Text such as "2.5" or "two" lands here and turns the feature off.
            return DEFAULT_VARIANT;
        }
    }
}
