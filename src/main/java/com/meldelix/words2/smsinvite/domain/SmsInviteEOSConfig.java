/*
 * Reads two SMS invite switches from the "wwf2_sms_invite" optimization when it is constructed,
 * and keeps them until clearData resets them. Each lookup passes false as its default.
 */
package com.meldelix.words2.smsinvite.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SmsInviteEOSConfig extends EOSConfig {
    private boolean showOnGamesList;
    private boolean persistGamesList;
    private EOSManager eosManager;

    @Inject
    SmsInviteEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        // Must be assigned before initialize runs, because initialize reads it.
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Both switches come from this one optimization object.
        Optimization config = eosManager.getOptimization("wwf2_sms_invite");

        this.showOnGamesList = EOSManager.getOptimizationVariable(config, "show_on_gameslist", false);
        this.persistGamesList = EOSManager.getOptimizationVariable(config, "persist_gameslist", false);
    }

    boolean getShowOnGamesList() {
        return showOnGamesList;
    }

    boolean getPersistGamesList() {
        return persistGamesList;
    }

    @Override
    public void clearData() {
        super.clearData();
        // Reset to the same false defaults that initialize passes to its lookups.
        showOnGamesList = false;
        persistGamesList = false;
    }
}
