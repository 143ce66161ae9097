/*
 * Caches six weekly challenge settings read from the "wwf2_weekly_challenge" optimization and
 * exposes them through plain getters. initialize() fills the fields, and the constructor calls it
 * once the manager is stored. clearData() puts back the same fallbacks that initialize() passes.
 * An EOS_ASSIGN_SUCCEEDED event makes the weekly challenge manager re-initialize.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Only one instance exists per injector scope, so every reader sees the same cached values.
 */
@Singleton
public class WeeklyChallengeEOSConfig extends EOSConfig implements WeeklyChallengeConstants{
    private EOSManager eosManager;

    private boolean weeklyChallengeEnabled;
    private boolean settingsOptOutEnabled;
    private boolean inlineNotificationEnabled;
    private float inlinePercentile;
    private boolean facepileEnabled;
    private int facepilePortraitMax;

    @Inject
    WeeklyChallengeEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);

        this.eosManager = eosManager;
        // This call must follow the assignment above, because initialize() reads eosManager.
        this.initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Each read below names a variable and passes a fallback of the field's type, for example
        // 0.25f for the percentile and 4 for the portrait max.
        Optimization optWeeklyChallenge = this.eosManager.getOptimization("wwf2_weekly_challenge");

        weeklyChallengeEnabled = EOSManager.getOptimizationVariable(optWeeklyChallenge, "wc_enabled", false);
        settingsOptOutEnabled = EOSManager.getOptimizationVariable(optWeeklyChallenge, "wc_opt_out_settings_visible", false);
        inlineNotificationEnabled = EOSManager.getOptimizationVariable(optWeeklyChallenge, "wc_progress_inline_enabled", false);
        inlinePercentile = EOSManager.getOptimizationVariable(optWeeklyChallenge, "wc_progress_inline_percentile", 0.25f);
        facepileEnabled = EOSManager.getOptimizationVariable(optWeeklyChallenge, "wc_gameslist_cell_facepile_visible", false);
        facepilePortraitMax = EOSManager.getOptimizationVariable(optWeeklyChallenge, "wc_facepile_portrait_max_count", 4);
    }

    /**
     * Returns true as soon as the manager returns a non-null optimization under this key.
     */
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        Optimization optWeeklyChallenge = this.eosManager.getOptimization("wwf2_weekly_challenge");
        return (optWeeklyChallenge != null);
    }

    public boolean isWeeklyChallengeEnabled() {
        return weeklyChallengeEnabled;
    }

    public boolean isSettingsOptOutEnabled() {
        return settingsOptOutEnabled;
    }

    public boolean isInlineNotificationEnabled() {
        return inlineNotificationEnabled;
    }

    public float getInlinePercentile() {
        return inlinePercentile;
    }

    public boolean isFacepileEnabled() {
        return facepileEnabled;
    }

    public int getFacepilePortraitMax() {
        return facepilePortraitMax;
    }

    @Override
    public void onEventDispatched(Event e) {
        super.onEventDispatched(e);

        switch (e.getEventType()) {
            // The manager is looked up from the global component at dispatch time rather than
            // injected. Only this event type triggers work beyond the superclass handling.
            case EOS_ASSIGN_SUCCEEDED:
                // re-initialize the weekly challenge manager with the new eos config
                W2ComponentProvider.get().provideWeeklyChallengeManager().initialize();
                break;
        }
    }

    @Override
    public void clearData() {
        // Restores the same defaults that initialize() passes as fallbacks, so any change to one
        // set should be made in the other as well.
        super.clearData();
        weeklyChallengeEnabled = false;
        settingsOptOutEnabled = false;
        inlineNotificationEnabled = false;
        inlinePercentile = 0.25f;
        facepileEnabled = false;
        facepilePortraitMax = 4;
    }
}
