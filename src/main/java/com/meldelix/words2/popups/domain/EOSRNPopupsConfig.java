/*
 * Caches whether the "wwf3_rn_popups" optimization switches these popups on: initialize() reads
 * its "enabled" variable, false by default, and isEnabled() returns that cached value until
 * initialize() runs again.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EOSRNPopupsConfig extends EOSConfig {
    private boolean enabled;

    @Inject
    public EOSRNPopupsConfig(EventBus bus) {
        super(bus);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization popOptimization = EOSManager.getInstance().getOptimization("wwf3_rn_popups");
        enabled = EOSManager.getOptimizationVariable(popOptimization, "enabled", false);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns true once the optimization exists in EOSManager, whatever its "enabled" value is.
     */
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return EOSManager.getInstance().getOptimization("wwf3_rn_popups") != null;
    }
}
