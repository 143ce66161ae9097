/*
 * Reads the ftue_enabled variable of the "wwf3_fab" optimization into a cached flag that
 * initialize sets and clearData resets to false.
 */
package com.meldelix.wwf3.ftuev4.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3FTUEV4EOSConfig extends EOSConfig
{
    private EOSManager mEosManager;
    private boolean mEnabled;

    @Inject
    W3FTUEV4EOSConfig(EOSManager eosManager, EventBus bus)
    {
        super(bus);
        mEosManager = eosManager;
        // initialize dereferences mEosManager, so it has to run only after that field is assigned.
        initialize();
    }

    @Override
    public void initialize()
    {
        super.initialize();
        mEnabled = EOSManager.getOptimizationVariable(mEosManager.getOptimization("wwf3_fab"), "ftue_enabled", false);
    }

    @Override
    public boolean canDeregisterEOSAssignEvent()
    {
        // Deregistering is allowed only once a "wwf3_fab" optimization exists, meaning it is
        // non-null.
        return mEosManager.getOptimization("wwf3_fab") != null;
    }

    @Override
    public void clearData()
    {
        super.clearData();
        mEnabled = false;
    }
}
