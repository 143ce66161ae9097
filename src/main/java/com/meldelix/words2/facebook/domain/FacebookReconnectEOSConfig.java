/*
 * Exposes two switches from the "wwf3_fb_reconnect" optimization, read through the injected
 * EOSManager in initialize(). The constructor calls initialize() once eosManager is set.
 * clearData() forces both switches back to false until initialize() runs again.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FacebookReconnectEOSConfig extends EOSConfig {
    private EOSManager eosManager;
    private boolean masterOn, newUiDialog;

    @Inject
    FacebookReconnectEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);

        // Must be assigned before the initialize() call below, which dereferences it.
        this.eosManager = eosManager;

        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = this.eosManager.getOptimization("wwf3_fb_reconnect");

        this.masterOn = EOSManager.getOptimizationVariable(optimization, "master_on", false);
        this.newUiDialog = EOSManager.getOptimizationVariable(optimization, "new_ui_dialog", false);
    }

    @Override
    public void clearData() {
        super.clearData();

        // clear out the variables so they aren't used
        this.masterOn = false;
        this.newUiDialog = false;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // True once the optimization lookup returns a value; the lookup is repeated on every call
        // rather than cached.
        return this.eosManager.getOptimization("wwf3_fb_reconnect") != null;
    }

    public boolean isMasterOn() {
        return this.masterOn;
    }

    public boolean shouldShowNewUiDialog() {
        return this.newUiDialog;
    }

}
