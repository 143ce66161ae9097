/*
 * Reports whether the "newwords_rate_this_app" optimization selects variant 2; a missing
 * optimization, or a "variant" read with fallback 0, yields false.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;

public class RateMeEOSConfig {

    private EOSManager eosManager;

    @Inject
    RateMeEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    boolean isRateMeVariantEnabled() {
        Optimization opt = eosManager.getOptimization("newwords_rate_this_app");

        if (opt == null) {
            return false;
        }

        return opt.getVariable("variant", 0) == 2;
    }
}
