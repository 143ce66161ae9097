/*
 * Creates BundleMysteryBoxCelebrationPresenter objects by calling get on one javax.inject Provider
 * per injected constructor parameter and appending the caller's MysteryBoxView. The constructor
 * only stores the eighteen providers; create does all the work. Each call yields a new presenter,
 * so two calls give two independent presenters that may still share whatever instances the
 * providers return. The @Named qualifiers on the constructor parameters match those on the
 * presenter's parameters, and that match is how the three String and two Integer bindings are told
 * apart.
 */
package com.meldelix.wwf3.store.ui;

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
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxView;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Builds BundleMysteryBoxCelebrationPresenter instances. Dependencies are resolved only when create is called, not
 * when this factory is injected.
 */
public final class BundleMysteryBoxCelebrationPresenterFactory {
    private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
    private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<W3ScoreEventChallengeManager> scoreEventChallengeManagerProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;
    private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;
    /**
     * Supplies the MysteryBoxType that the presenter hands on to its base class as its type
     * argument.
     */
    private final Provider<MysteryBoxType> typeProvider;
    private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;
    /**
     * These two Integer providers must not yield null, because create unboxes them.
     */
    private final Provider<Integer> confirmationButtonTextOverrideResourceProvider;
    private final Provider<String> titleOverrideProvider;
    private final Provider<String> subtitleOverrideProvider;
    /**
     * The subtitle composite is an int passed through unchanged; this factory does not check its
     * value.
     */
    private final Provider<Integer> subtitleCompositeProvider;
    /**
     * Read on every create, so the presenter's package identifier, and with it the cache key its
     * tap uses, is whatever this binding yields at creation time.
     */
    private final Provider<String> packageIdentifierProvider;
    /**
     * These three come after the package identifier in the presenter constructor even though they
     * are unqualified, so their place in create differs from the other unqualified dependencies.
     */
    private final Provider<AudioManager> audioManagerProvider;
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

    @Inject
    public BundleMysteryBoxCelebrationPresenterFactory(Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<W3ScoreEventChallengeManager> scoreEventChallengeManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider, Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider, Provider<MysteryBoxType> typeProvider, Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider, @Named("confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextOverrideResourceProvider, @Named("title_override") Provider<String> titleOverrideProvider, @Named("subtitle_override") Provider<String> subtitleOverrideProvider, @Named("subtitle_composite") Provider<Integer> subtitleCompositeProvider, @Named("package_identifier") Provider<String> packageIdentifierProvider, Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
        this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
        this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
        this.economyManagerProvider = economyManagerProvider;
        this.scoreEventChallengeManagerProvider = scoreEventChallengeManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
        this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
        this.typeProvider = typeProvider;
        this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
        this.confirmationButtonTextOverrideResourceProvider = confirmationButtonTextOverrideResourceProvider;
        this.titleOverrideProvider = titleOverrideProvider;
        this.subtitleOverrideProvider = subtitleOverrideProvider;
        this.subtitleCompositeProvider = subtitleCompositeProvider;
        this.packageIdentifierProvider = packageIdentifierProvider;
        this.audioManagerProvider = audioManagerProvider;
        this.popupManagerProvider = popupManagerProvider;
        this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
    }

    /**
     * Every provider is read again on each call, so each presenter gets whatever the bindings
     * supply at that moment. The two Integer values are unboxed with intValue, which throws
     * NullPointerException on null. The argument order must match the presenter constructor
     * exactly, with the view passed last.
     */
    public BundleMysteryBoxCelebrationPresenter create(MysteryBoxView mysteryBoxView) {
        // Positions are the ten unqualified dependencies, then confirmation resource, title,
        // subtitle, subtitle composite and package identifier, then audio, popup and event
        // carousel, then the view; for example the package identifier is the fifteenth argument
        // and the view the nineteenth. Providers are called left to right as Java evaluates
        // arguments, so an exception from one stops the remaining ones from being called and no
        // presenter is built.
        return new BundleMysteryBoxCelebrationPresenter(this.mysteryBoxManagerProvider.get(), this.claimClaimableItemUseCaseProvider.get(), this.economyManagerProvider.get(), this.scoreEventChallengeManagerProvider.get(), this.exceptionLoggerProvider.get(), this.connectivityManagerProvider.get(), this.mysteryBoxTaxonomyHelperProvider.get(), this.eventChallengeTaxonomyHelperProvider.get(), this.typeProvider.get(), this.mysteryBoxFlowFinishedUseCaseProvider.get(), this.confirmationButtonTextOverrideResourceProvider.get().intValue(), this.titleOverrideProvider.get(), this.subtitleOverrideProvider.get(), this.subtitleCompositeProvider.get().intValue(), this.packageIdentifierProvider.get(), this.audioManagerProvider.get(), this.popupManagerProvider.get(), this.eventCarouselDataUseCaseProvider.get(), mysteryBoxView);
    }
}
