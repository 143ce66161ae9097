/*
 * Supplies DebugMysteryBoxPresenterFactory instances to Dagger. It holds the same seventeen
 * providers the target class needs, and on get it passes the providers themselves into a new
 * factory rather than resolving them. The actual managers, helpers and override values are
 * therefore not resolved until DebugMysteryBoxPresenterFactory.create runs. The static create
 * method wires up this class. get may be called any number of times, and each call produces a
 * separate factory object that shares the same provider references.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a Provider, so an instance can be used wherever a
 * Provider of DebugMysteryBoxPresenterFactory is expected.
 */
public final class DebugMysteryBoxPresenterFactory_Factory implements Factory<DebugMysteryBoxPresenterFactory> {
    
/**
 * Each field keeps the provider exactly as given; this class never calls any of them.
 */
private final Provider<MysteryBoxManager> mysteryBoxManager;
private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCase;
private final Provider<EconomyManager> economyManager;
private final Provider<ExceptionLogger> exceptionLogger;
private final Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManager;
private final Provider<Words2ConnectivityManager> words2ConnectivityManager;
private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper;
private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelper;
private final Provider<MysteryBoxType> mysteryBoxType;
private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase;
/**
 * No Named qualifiers appear here. The caller of create must pass the provider bound to each
 * qualified name and keep the two Integer and two String providers in their correct slots.
 */
private final Provider<Integer> confirmationButtonTextOverrideResource;
private final Provider<String> titleOverride;
private final Provider<String> subtitleOverride;
private final Provider<Integer> subtitleComposite;
private final Provider<AudioManager> audioManager;
private final Provider<PopupManager> popupManager;
private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCase;

    /**
     * Stores all seventeen providers without checking them. A null provider shows up only when the
     * built factory later calls get on it.
     */
    public DebugMysteryBoxPresenterFactory_Factory(Provider<MysteryBoxManager> mysteryBoxManager, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCase, Provider<EconomyManager> economyManager, Provider<ExceptionLogger> exceptionLogger, Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManager, Provider<Words2ConnectivityManager> words2ConnectivityManager, Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper, Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelper, Provider<MysteryBoxType> mysteryBoxType, Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase, Provider<Integer> confirmationButtonTextOverrideResource, Provider<String> titleOverride, Provider<String> subtitleOverride, Provider<Integer> subtitleComposite, Provider<AudioManager> audioManager, Provider<PopupManager> popupManager, Provider<EventCarouselDataUseCase> eventCarouselDataUseCase) {
        this.mysteryBoxManager = mysteryBoxManager;
        this.claimClaimableItemUseCase = claimClaimableItemUseCase;
        this.economyManager = economyManager;
        this.exceptionLogger = exceptionLogger;
        this.w3ScoreEventChallengeManager = w3ScoreEventChallengeManager;
        this.words2ConnectivityManager = words2ConnectivityManager;
        this.mysteryBoxTaxonomyHelper = mysteryBoxTaxonomyHelper;
        this.eventChallengeTaxonomyHelper = eventChallengeTaxonomyHelper;
        this.mysteryBoxType = mysteryBoxType;
        this.mysteryBoxFlowFinishedUseCase = mysteryBoxFlowFinishedUseCase;
        this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.subtitleComposite = subtitleComposite;
        this.audioManager = audioManager;
        this.popupManager = popupManager;
        this.eventCarouselDataUseCase = eventCarouselDataUseCase;
    }

    @Override
    public DebugMysteryBoxPresenterFactory get() {
        // Argument order mirrors the target constructor parameter for parameter. Because several
        // neighbours share a type, reordering them would compile without error and quietly swap
        // values such as the title and subtitle overrides.
        return new DebugMysteryBoxPresenterFactory(this.mysteryBoxManager, this.claimClaimableItemUseCase, this.economyManager, this.exceptionLogger, this.w3ScoreEventChallengeManager, this.words2ConnectivityManager, this.mysteryBoxTaxonomyHelper, this.eventChallengeTaxonomyHelper, this.mysteryBoxType, this.mysteryBoxFlowFinishedUseCase, this.confirmationButtonTextOverrideResource, this.titleOverride, this.subtitleOverride, this.subtitleComposite, this.audioManager, this.popupManager, this.eventCarouselDataUseCase);
    }

    /**
     * Static entry point that only wraps the constructor and keeps the provider order used
     * throughout this class.
     */
    public static Factory<DebugMysteryBoxPresenterFactory> create(Provider<MysteryBoxManager> mysteryBoxManager, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCase, Provider<EconomyManager> economyManager, Provider<ExceptionLogger> exceptionLogger, Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManager, Provider<Words2ConnectivityManager> words2ConnectivityManager, Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper, Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelper, Provider<MysteryBoxType> mysteryBoxType, Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase, Provider<Integer> confirmationButtonTextOverrideResource, Provider<String> titleOverride, Provider<String> subtitleOverride, Provider<Integer> subtitleComposite, Provider<AudioManager> audioManager, Provider<PopupManager> popupManager, Provider<EventCarouselDataUseCase> eventCarouselDataUseCase) {
        return new DebugMysteryBoxPresenterFactory_Factory(mysteryBoxManager, claimClaimableItemUseCase, economyManager, exceptionLogger, w3ScoreEventChallengeManager, words2ConnectivityManager, mysteryBoxTaxonomyHelper, eventChallengeTaxonomyHelper, mysteryBoxType, mysteryBoxFlowFinishedUseCase, confirmationButtonTextOverrideResource, titleOverride, subtitleOverride, subtitleComposite, audioManager, popupManager, eventCarouselDataUseCase);
    }
}
