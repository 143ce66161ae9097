/*
 * Holds one remote-config flag that ReactFriendsManager reads to decide whether a lapsed player
 * with no react friends falls back to discover users.
 */
package com.meldelix.words2.reactdialog.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactFriendsEOSConfig extends EOSConfig {

    private boolean reactDiscoverEnabled;
    private EOSManager eosManager;

    @Inject
    ReactFriendsEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        // eosManager must be assigned before initialize(), because initialize reads it.
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        this.reactDiscoverEnabled = EOSManager.getOptimizationVariable(
                eosManager.getOptimization("wwf2_react_discover"), "ON", false);
    }

    /**
     * Package-private, so only classes in this package, such as ReactFriendsManager, can read the
     * flag.
     */
    boolean getReactDiscoverEnabled() {
        return this.reactDiscoverEnabled;
    }

    @Override
    public void clearData() {
        super.clearData();
        // The flag stays false after clearData until initialize runs again.
        this.reactDiscoverEnabled = false;
    }
}
