/*
 * Reads the "enabled" variable of the wwf3_tos_accept optimization from EOSManager on every call
 * and caches nothing.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Terms of service experiment: whether the game asks the server if the player still has to accept
 * the current terms. Off when the experiment is absent.
 */
@Singleton
public class TosEOSConfig {
    private static final String TOS_EXPERIMENT = "wwf3_tos_accept";

    private final EOSManager eosManager;

    @Inject
    public TosEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isTosAcceptEnabled() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization(TOS_EXPERIMENT), "enabled", false);
    }
}
