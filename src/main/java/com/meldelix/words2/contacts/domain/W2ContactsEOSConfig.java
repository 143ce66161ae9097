/*
 * Holds contact-feature settings read from the EOS optimization "wwf2_create_game_contacts": a
 * feature switch, an auto-upload switch, a matching batch size and a sync cooldown in days. The
 * constructor runs initialize, which fills each field from an optimization variable with a
 * fallback value. clearData puts the same fallback values back. The class receives events through
 * its EOSConfig base in onEventDispatched, and tells the contacts manager to initialize when an
 * EOS assignment succeeds.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ContactsEOSConfig extends EOSConfig {

    private EOSManager eosManager;

    private boolean optimizationEnabled;
    private boolean autoUploadEnabled;
    private int batchSize;
    private long refreshCooldownDays;

    @Inject
    W2ContactsEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);

        this.eosManager = eosManager;
        // Runs during construction, so the fields already hold EOSManager values before any getter
        // can be called.
        initialize();
    }

    @Override
    public void initialize() {
        // The base initializes first. All four fields below are then overwritten from the
        // optimization.
        super.initialize();

        Optimization optimization = eosManager.getOptimization("wwf2_create_game_contacts");

        // The third argument is the fallback for each read. The fallbacks are false, false, 1000
        // and 7 days, the same values clearData restores.
        optimizationEnabled = EOSManager.getOptimizationVariable(optimization,
                                                                 "contacts_enabled",
                                                                 false);

        autoUploadEnabled = EOSManager.getOptimizationVariable(optimization,
                                                               "auto_upload_hashes",
                                                               false);

        batchSize = EOSManager.getOptimizationVariable(optimization,
                                                       "matching_batch_size",
                                                       1000);

        refreshCooldownDays = EOSManager.getOptimizationVariable(optimization,
                                                                 "matching_sync_cooldown_days",
                                                                 7L);
    }

    public boolean isOptimizationEnabled() {
        return optimizationEnabled;
    }

    public boolean isAutoUploadEnabled() {
        return autoUploadEnabled;
    }

    public int getBatchSize() {
        return batchSize;
    }

    /**
     * Example: the default of 7 days gives 7 * 86,400,000 = 604,800,000 ms.
     */
    public long getRefreshTimeoutMillis() {
        // days to milliseconds
        return refreshCooldownDays * 86400000L;
    }

    @Override
    public void onEventDispatched(Event event) {
        super.onEventDispatched(event);

        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // The contacts manager is built with this config (see W2ContactsManager_Factory).
                // It is therefore looked up through W2ComponentProvider when the event arrives,
                // not injected here.
                W2ComponentProvider.get().provideW2ContactsManager().initializeOnEOSAssigned();
                break;
            default:
                break;
        }
    }

    @Override
    public void clearData() {
        super.clearData();

        // Matches the fallbacks in initialize, so after clearData the getters return what they
        // would if no variables were set.
        optimizationEnabled = false;
        autoUploadEnabled = false;
        batchSize = 1000;
        refreshCooldownDays = 7L;
    }
}
