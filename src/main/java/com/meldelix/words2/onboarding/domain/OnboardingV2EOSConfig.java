/*
 * Reads two onboarding flags from the "wwf3_onboarding_v2" optimization through EOSManager and
 * caches them as booleans for callers. The getters return false until initialize() has run, and
 * initialize() runs the superclass setup before reading. clearData() returns both flags to false.
 * hasOptimization() looks the optimization up again on every call and decides
 * canDeregisterEOSAssignEvent().
 */
package com.meldelix.words2.onboarding.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OnboardingV2EOSConfig extends EOSConfig {
    // MoTD game list FTUE flag
    private boolean motdGameListFtue;
    /**
     * Cached value of the "allow_scripted_play" variable. It stays false until initialize() runs.
     */
    private boolean allowScriptedPlayFlag;

    private final EOSManager eosManager;

    @Inject
    public OnboardingV2EOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
    }

    @Override
    public void initialize(){
        super.initialize();
        // The optimization is fetched once here, and both variable reads below use it, with false
        // passed as their third argument.
        Optimization onboardingV2Optimization = eosManager.getOptimization("wwf3_onboarding_v2");
        this.motdGameListFtue = EOSManager.getOptimizationVariable(onboardingV2Optimization, "motd_gamelist_ftue", false);
        this.allowScriptedPlayFlag = EOSManager.getOptimizationVariable(onboardingV2Optimization, "allow_scripted_play", false);
    }

    public boolean showMotdGameListFtue() {
        return motdGameListFtue;
    }

    public boolean allowScriptedPlay() {
        return allowScriptedPlayFlag;
    }



    public boolean hasOptimization() {
        return eosManager.getOptimization("wwf3_onboarding_v2") != null;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Deregistration is allowed only once the optimization can be found, so until then this
        // config keeps listening for assign events.
        return hasOptimization();
    }
    @Override
    public void clearData() {
        super.clearData();
        // Both flags are reset after the superclass clear, so the getters read false until the
        // next initialize().
        this.motdGameListFtue = false;
        this.allowScriptedPlayFlag = false;
    }
}
