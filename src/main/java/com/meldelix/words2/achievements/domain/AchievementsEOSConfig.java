/*
 * Singleton holding the achievements feature settings. It reads the "wwf3_achievements"
 * optimization from EOSManager and a cold-launch flag and counter from AchievementsRepository. The
 * constructor caches the cold-launch flag and then calls initialize, which bumps the cold-launch
 * count and loads the display-levels and completion-dialog-cap variables with their defaults. The
 * getters combine these values with the device language and the repository's stored definitions.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.localization.domain.LocalizationManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AchievementsEOSConfig extends EOSConfig {
    private EOSManager eosManager;
    private final AchievementsRepository achievementsRepository;
    private boolean featureEnabled = true;
    private boolean reactNativeEnabled;
    private boolean displayLevels;
    private boolean coldLaunchedWithExperiment;
    private boolean completionDialogCapEnabled;
    private int completionDialogCap;

    @Inject
    AchievementsEOSConfig(EOSManager eosManager, EventBus bus, AchievementsRepository achievementsRepository) {
        super(bus);
        this.eosManager = eosManager;
        this.achievementsRepository = achievementsRepository;
        // Read before initialize runs, so the cached flag reflects the repository state at
        // construction. It is never refreshed afterwards, so isUiEnabled ignores changes made
        // later in the session.
        this.coldLaunchedWithExperiment = achievementsRepository.hasColdLaunchedWithAchievementsExperiment();
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization achievementsOptimization = eosManager.getOptimization("wwf3_achievements");

        // Each initialize call while the feature is enabled stores the current count plus one. For
        // example, a stored count of 2 becomes 3.
        if (featureEnabled) {
            // Track the number of cold launches
            int coldLaunchedAmount = achievementsRepository.getColdLaunchedAmount();
            achievementsRepository.setColdLaunchedWithAchievementsExperiment(coldLaunchedAmount + 1);
        }

        reactNativeEnabled = false;

        // Defaults apply when the optimization lacks a variable: levels shown, cap disabled and a
        // cap of 1000.
        displayLevels = EOSManager.getOptimizationVariable(achievementsOptimization, "display_levels", true);
        completionDialogCapEnabled = EOSManager.getOptimizationVariable(achievementsOptimization, "completion_dialog_cap_enabled", false);
        completionDialogCap = EOSManager.getOptimizationVariable(achievementsOptimization, "completion_dialog_cap", 1000);
    }

    @Override
    public void clearData() {
        super.clearData();
        // Since we're wiping eos config data, set React Native toggle
        // to false as well
        reactNativeEnabled = false;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled && LocalizationManager.isDeviceGameLanguageEnglish() && !isReactNativeEnabled();
    }

    public boolean isReactNativeEnabled() {
        return reactNativeEnabled;
    }

    /**
     * Checks the cached cold-launch state in addition to isFeatureEnabled().
     * @return whether the achievements UI will be displayed
     */
    public boolean isUiEnabled() {
        return isFeatureEnabled() && coldLaunchedWithExperiment && achievementsRepository.hasAchievementDefinitions();
    }

    public boolean isDisplayLevelsEnabled() {
        return displayLevels;
    }

    public int getCompletionDialogCap() {
        // When the cap is enabled, the configured value is returned, for example 3. Otherwise the
        // result is 1000.
        return completionDialogCapEnabled ? completionDialogCap : 1000;
    }
}
