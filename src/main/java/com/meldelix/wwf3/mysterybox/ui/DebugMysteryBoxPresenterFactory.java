/*
 * Builds debug mystery box presenters on demand. The injector hands this class seventeen
 * providers, and each call to create resolves all of them and combines the results with a
 * caller-supplied view into a new DebugMysteryBoxPresenter. No dependency is resolved when the
 * factory itself is built; resolution happens on each create call, so every presenter receives
 * whatever the providers yield at that moment. The only per-call input is the view, which the
 * injector cannot supply.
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class DebugMysteryBoxPresenterFactory {
    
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
 * The two Integer and two String providers share types, so only the Named qualifiers on the
 * constructor parameters tell them apart; each name must match a binding elsewhere in the graph.
 */
private final Provider<Integer> confirmationButtonTextOverrideResource;
private final Provider<String> titleOverride;
private final Provider<String> subtitleOverride;
private final Provider<Integer> subtitleComposite;
private final Provider<AudioManager> audioManager;
private final Provider<PopupManager> popupManager;
private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCase;

    /**
     * Named qualifiers on four parameters select distinct bindings for same-typed values; the
     * other thirteen parameters are matched by type alone.
     */
    @Inject
    public DebugMysteryBoxPresenterFactory(Provider<MysteryBoxManager> mysteryBoxManager, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCase, Provider<EconomyManager> economyManager, Provider<ExceptionLogger> exceptionLogger, Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManager, Provider<Words2ConnectivityManager> words2ConnectivityManager, Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper, Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelper, Provider<MysteryBoxType> mysteryBoxType, Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase, @Named(value="confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextOverrideResource, @Named(value="title_override") Provider<String> titleOverride, @Named(value="subtitle_override") Provider<String> subtitleOverride, @Named(value="subtitle_composite") Provider<Integer> subtitleComposite, Provider<AudioManager> audioManager, Provider<PopupManager> popupManager, Provider<EventCarouselDataUseCase> eventCarouselDataUseCase) {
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

    /**
     * Calls get on every provider afresh on each call, so two presenters built from one factory
     * share an instance only if the underlying binding is scoped.
     */
    public DebugMysteryBoxPresenter create(MysteryBoxView view) {
        // Argument order must follow the presenter constructor exactly. Title and subtitle are
        // both String and the two override values are both int, so swapping either pair still
        // compiles but routes the value to the wrong place. intValue() unboxes the Integer
        // providers, so each must yield a non-null value or a NullPointerException is thrown here.
        // The view goes last and is the only argument not taken from a provider.
        return new DebugMysteryBoxPresenter(this.mysteryBoxManager.get(), this.claimClaimableItemUseCase.get(), this.economyManager.get(), this.exceptionLogger.get(), this.w3ScoreEventChallengeManager.get(), this.words2ConnectivityManager.get(), this.mysteryBoxTaxonomyHelper.get(), this.eventChallengeTaxonomyHelper.get(), this.mysteryBoxType.get(), this.mysteryBoxFlowFinishedUseCase.get(), this.confirmationButtonTextOverrideResource.get().intValue(), this.titleOverride.get(), this.subtitleOverride.get(), this.subtitleComposite.get().intValue(), this.audioManager.get(), this.popupManager.get(), this.eventCarouselDataUseCase.get(), view);
    }
}
