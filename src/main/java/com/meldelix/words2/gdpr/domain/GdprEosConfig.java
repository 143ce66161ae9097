/*
 * Holds a cached enabled flag for the GDPR experiment, filled from EOSManager at construction and
 * again whenever initialize() runs, and reset to false by clearData(). isEnabled() only reads the
 * cache, so it reflects the last initialize() call, not the live experiment state.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the GDPR experiment from EOS: whether the suspended and blocked dialogs and the player
 * data request settings entry are shown. Off until the experiment is assigned.
 */
@Singleton
public class GdprEosConfig extends EOSConfig {
    private static final String GDPR_EXPERIMENT = "wwf3_gdpr";

    private final EOSManager eosManager;
    private boolean enabled;

    @Inject
    public GdprEosConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;

        // Runs after eosManager is assigned, because initialize() reads it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = this.eosManager.getOptimization(GDPR_EXPERIMENT);
        // A missing "enabled" variable yields false, so the flag stays off until the experiment
        // supplies it.
        this.enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    // Listeners stay registered until EOS has an optimization for the experiment.
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return this.eosManager.getOptimization(GDPR_EXPERIMENT) != null;
    }

    @Override
    public void clearData() {
        super.clearData();
        // After clearing, isEnabled() reports false until initialize() reads the experiment again.
        this.enabled = false;
    }
}
