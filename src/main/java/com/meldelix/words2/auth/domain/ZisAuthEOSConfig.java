/*
 * Caches the flags of the ZIS auth experiment, read from the EOS manager. Each flag falls back to
 * false when the experiment or variable is absent, and the getters return the cached values until
 * initialize runs again. A debug override can also turn ZIS on.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZisAuthEOSConfig extends EOSConfig
{
    private static final String ZIS_AUTH_EXPERIMENT = "wwf3_zis_auth";

    private final EOSManager eosManager;
    private boolean zisEnabled;
    private boolean debugZisEnabled;
    private boolean newLoginCreativeEnabled;

    @Inject
    public ZisAuthEOSConfig(EventBus eventBus, EOSManager eosManager)
    {
        super(eventBus);

        this.eosManager = eosManager;

        // initialize reads eosManager, so it must run after that field is assigned. It fills the
        // flags here at construction and again on each later initialize call.
        initialize();
    }

    @Override
    public void initialize()
    {
        super.initialize();

        Optimization optimization = this.eosManager.getOptimization(ZIS_AUTH_EXPERIMENT);
        this.zisEnabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
        this.newLoginCreativeEnabled = EOSManager.getOptimizationVariable(optimization, "newCreativeEnabled", false);
    }

    public boolean isZisEnabled()
    {
        // Forcing the debug flag true enables ZIS whatever the experiment says. Forcing it false
        // falls back to the experiment value.
        return this.zisEnabled || this.debugZisEnabled;
    }

    public boolean isNewLoginCreativeEnabled()
    {
        return this.newLoginCreativeEnabled;
    }

    /**
     * Asks the manager directly instead of using the cached flags, so this can turn true before
     * initialize has re-read the variables.
     */
    public boolean hasOptimization()
    {
        return this.eosManager.getOptimization(ZIS_AUTH_EXPERIMENT) != null;
    }

    // Only de-register EOS listeners once the optimization is available.
    @Override
    public boolean canDeregisterEOSAssignEvent()
    {
        return this.hasOptimization();
    }

    @Override
    public void clearData()
    {
        super.clearData();

        // Only zisEnabled is reset. newLoginCreativeEnabled and the debug override keep their
        // values until the next initialize or debugForceZisEnabled call.
        this.zisEnabled = false;
    }

    public void debugForceZisEnabled(boolean force)
    {
        this.debugZisEnabled = force;
    }
}
