/*
 * Builds MysteryBoxPresenterFactory objects for Dagger by holding seventeen providers and handing
 * them over unchanged. The static create method wraps the providers in a new instance, and each
 * get call builds a fresh MysteryBoxPresenterFactory from those same stored providers. Unlike
 * MysteryBoxPreviewDialogPresenter_Factory further down, get never calls Provider.get itself, so
 * no dependency is resolved here; resolution is left to the presenter factory, whenever it asks
 * its providers. The stored providers are only read after construction, so one instance can serve
 * any number of get calls.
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
 * Implements Dagger's Factory contract, so the component can use an instance wherever a Provider
 * of MysteryBoxPresenterFactory is expected.
 */
public final class MysteryBoxPresenterFactory_Factory implements Factory<MysteryBoxPresenterFactory> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  /**
   * The box type is passed on as a provider like every other dependency, so no box type value is
   * fixed when this factory is built.
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;

  /**
   * Two Integer and two String providers share a type, so only their position tells them apart;
   * earlyRenewalOptionsThreshold and notEnoughGemsMessage come first in each pair, and swapping
   * arguments would still compile but mix up the values.
   */
  private final Provider<Integer> earlyRenewalOptionsThresholdProvider;

  private final Provider<String> notEnoughGemsMessageProvider;

  private final Provider<String> renewPlanMessageProvider;

  private final Provider<Integer> refillSimpleBoxDiscountedPriceProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  public MysteryBoxPresenterFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> earlyRenewalOptionsThresholdProvider,
      Provider<String> notEnoughGemsMessageProvider,
      Provider<String> renewPlanMessageProvider,
      Provider<Integer> refillSimpleBoxDiscountedPriceProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    // Stores each provider as given; nothing is checked for null at this point.
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.w3ScoreEventChallengeManagerProvider = w3ScoreEventChallengeManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
    this.earlyRenewalOptionsThresholdProvider = earlyRenewalOptionsThresholdProvider;
    this.notEnoughGemsMessageProvider = notEnoughGemsMessageProvider;
    this.renewPlanMessageProvider = renewPlanMessageProvider;
    this.refillSimpleBoxDiscountedPriceProvider = refillSimpleBoxDiscountedPriceProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
  }

  /**
   * Returns a new MysteryBoxPresenterFactory on every call, passing the Provider objects
   * themselves in constructor order; that order has to match MysteryBoxPresenterFactory's
   * constructor, since several arguments share a type and a mismatch would not be caught by the
   * compiler.
   */
  @Override
  public MysteryBoxPresenterFactory get() {
    return new MysteryBoxPresenterFactory(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, w3ScoreEventChallengeManagerProvider, exceptionLoggerProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, mysteryBoxTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, earlyRenewalOptionsThresholdProvider, notEnoughGemsMessageProvider, renewPlanMessageProvider, refillSimpleBoxDiscountedPriceProvider, audioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
  }

  /**
   * Static entry point that only wraps the providers in a new instance, so two create calls with
   * the same providers give two separate factories that still share those providers.
   */
  public static Factory<MysteryBoxPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> earlyRenewalOptionsThresholdProvider,
      Provider<String> notEnoughGemsMessageProvider,
      Provider<String> renewPlanMessageProvider,
      Provider<Integer> refillSimpleBoxDiscountedPriceProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    return new MysteryBoxPresenterFactory_Factory(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, w3ScoreEventChallengeManagerProvider, exceptionLoggerProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, mysteryBoxTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, earlyRenewalOptionsThresholdProvider, notEnoughGemsMessageProvider, renewPlanMessageProvider, refillSimpleBoxDiscountedPriceProvider, audioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
  }
}
