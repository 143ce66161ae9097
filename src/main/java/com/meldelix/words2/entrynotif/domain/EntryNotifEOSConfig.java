/*
 * Reads one boolean from an optimization whose name this class fixes, asking the shared EOS
 * manager each time.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Entry notification experiment, the "wwf2_entry_notif_v2_1" optimization that the post-auth EOS
 * update asks for. Off while it is not assigned.
 */
@Singleton
public class EntryNotifEOSConfig {

    static final String OPTIMIZATION_NAME = "wwf2_entry_notif_v2_1";

    private final EOSManager eosManager;

    @Inject
    public EntryNotifEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /**
     * Read from the assigned optimization on every call.
     */
    public boolean isEntryNotifV2Enabled() {
        // The static helper is given false as the value to use when the optimization lacks the
        // variable.
        return EOSManager.getOptimizationVariable(eosManager.getOptimization(OPTIMIZATION_NAME), "enabled", false);
    }
}
