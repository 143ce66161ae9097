/*
 * Reads the master_on flag of the wwf2_new_react optimization through EOSManager, defaulting to
 * false. It reads the flag at construction and again whenever initialize runs, and clearData sets
 * it back to false.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Settings of the "wwf2_new_react" optimization: whether the dialog that suggests new and
 * returning friends to play is on. Off until the optimization arrives.
 */
@Singleton
public class NewReactEOSConfig extends EOSConfig {
    static final String OPTIMIZATION = "wwf2_new_react";

    private boolean masterOn = false;

    @Inject
    public NewReactEOSConfig(EventBus eventBus) {
        super(eventBus);
        // Called here so the flag is read once at construction, before any caller asks isMasterOn.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        masterOn = EOSManager.getOptimizationVariable(OPTIMIZATION, "master_on", false);
    }

    @Override
    public void clearData() {
        masterOn = false;
    }

    public boolean isMasterOn() {
        return masterOn;
    }
}
