/*
 * Reads two flags from one optimization when built and on each initialize(), and turns both off
 * again in clearData().
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether a sync compares the local games with the server's and what it does with games that
 * differ: log them, mark them out of sync, or both. Both are off until the "wwf2_reconcile_games"
 * optimization turns them on.
 */
@Singleton
public class ReconcileGamesEOSConfig extends EOSConfig {

    static final String OPTIMIZATION_NAME = "wwf2_reconcile_games";

    private final EOSManager eosManager;

    /**
     * Both flags start off and stay off unless initialize() finds them set.
     */
    boolean markOutOfSyncEnabled = false;
    boolean logOutOfSyncEnabled = false;

    @Inject
    public ReconcileGamesEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // Must follow the assignment of eosManager, since initialize() reads it; the flags are
        // therefore loaded during construction.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = eosManager.getOptimization(OPTIMIZATION_NAME);
        // false is passed as the fallback for each variable.
        markOutOfSyncEnabled = EOSManager.getOptimizationVariable(optimization, "mark_out_of_sync", false);
        logOutOfSyncEnabled = EOSManager.getOptimizationVariable(optimization, "log_out_of_sync", false);
    }

    @Override
    public void clearData() {
        super.clearData();
        markOutOfSyncEnabled = false;
        logOutOfSyncEnabled = false;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // True once the optimization can be fetched from the EOS manager.
        return eosManager.getOptimization(OPTIMIZATION_NAME) != null;
    }
}
