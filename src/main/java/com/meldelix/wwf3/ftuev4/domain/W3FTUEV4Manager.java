/*
 * Application-wide singleton that writes FTUE v4 progress through FTUEV4Repository. Marking
 * completion has no guard, so repeated calls pass the same state to saveState each time.
 */
package com.meldelix.wwf3.ftuev4.domain;

import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.words2.onboarding.domain.OnboardingV2Manager;
import com.meldelix.wwf3.ftuev4.data.FTUEV4Repository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the FTUE v4 state: the welcome screens are shown until the player completes them.
 */
@Singleton
public class W3FTUEV4Manager {

    /**
     * Tutorial request source of a tutorial started from the welcome FTUE.
     */
    public static final String WELCOME_FTUE_REQUEST_SOURCE = "welcome_ftue";

    private final FTUEV4Repository repository;
    private final OnboardingV2EOSConfig eosConfig;
    private final OnboardingV2Manager onboardingManager;

    @Inject
    public W3FTUEV4Manager(FTUEV4Repository repository, OnboardingV2EOSConfig eosConfig, OnboardingV2Manager onboardingManager) {
        this.repository = repository;
        this.eosConfig = eosConfig;
        this.onboardingManager = onboardingManager;
    }

    /**
     * Stores WELCOME_FTUE_COMPLETED, which W3FTUEV4State pairs with int 1.
     */
    public void markWelcomeFTUECompleted() {
        repository.saveState(W3FTUEV4State.WELCOME_FTUE_COMPLETED);
    }
}
