/*
 * Supplies GrantableMysteryBoxPresenterFactory instances through the Dagger Factory interface. It
 * stores the same 23 providers that the presenter factory needs and, in get, passes those
 * providers on unchanged rather than their values, so building a presenter factory resolves
 * nothing; values are resolved only when that factory's create runs. The static create is the
 * usual way to obtain an instance and only wraps its arguments in a new object. The parameters
 * here carry no @Named qualifiers, so whoever supplies them has to pass the correctly qualified
 * Integer and Boolean providers.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a Provider of
 * GrantableMysteryBoxPresenterFactory is expected.
 */
public final class GrantableMysteryBoxPresenterFactory_Factory implements Factory<GrantableMysteryBoxPresenterFactory> {
  /**
   * The fields mirror those of GrantableMysteryBoxPresenterFactory one to one and are only
   * forwarded, never resolved, in this class.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W3ScoreEventChallengeManager> eventChallengeManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  private final Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider;

  private final Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider;

  private final Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider;

  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;

  /**
   * Carries the provider bound to the confirmation button text qualifier, although this class
   * cannot check that, as the parameter has no qualifier here.
   */
  private final Provider<Integer> confirmationButtonTextResourceProvider;

  /**
   * The three Boolean providers are told apart only by their position in the argument lists, so
   * they must arrive in the order drip, login bonus, bridged.
   */
  private final Provider<Boolean> isDailyDripProvider;

  private final Provider<Boolean> isDailyLoginBonusProvider;

  private final Provider<Boolean> isBridgedProvider;

  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved or checked, so a null provider passed here
   * surfaces only when a presenter is created.
   */
  public GrantableMysteryBoxPresenterFactory_Factory(Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> eventChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider,
      Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider,
      Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextResourceProvider,
      Provider<Boolean> isDailyDripProvider,
      Provider<Boolean> isDailyLoginBonusProvider,
      Provider<Boolean> isBridgedProvider,
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
    this.grantDailyDripUseCaseProvider = grantDailyDripUseCaseProvider;
    this.grantDailyLoginBonusUseCaseProvider = grantDailyLoginBonusUseCaseProvider;
    this.grantBridgedDailyLoginBonusUseCaseProvider = grantBridgedDailyLoginBonusUseCaseProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
    this.confirmationButtonTextResourceProvider = confirmationButtonTextResourceProvider;
    this.isDailyDripProvider = isDailyDripProvider;
    this.isDailyLoginBonusProvider = isDailyLoginBonusProvider;
    this.isBridgedProvider = isBridgedProvider;
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
    this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider = bridgedDailyLoginBonusFlowFinishedUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
  }

  /**
   * Every call builds a new presenter factory; nothing is cached here, so two calls return two
   * distinct factories that share the same providers.
   */
  @Override
  public GrantableMysteryBoxPresenterFactory get() {
    // Arguments follow the presenter factory constructor's parameter order; a Provider<Boolean>
    // passed in the wrong slot would compile and silently swap flags.
    return new GrantableMysteryBoxPresenterFactory(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, eventChallengeManagerProvider, exceptionLoggerProvider, connectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, grantDailyDripUseCaseProvider, grantDailyLoginBonusUseCaseProvider, grantBridgedDailyLoginBonusUseCaseProvider, mysteryBoxTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, confirmationButtonTextResourceProvider, isDailyDripProvider, isDailyLoginBonusProvider, isBridgedProvider, dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, bridgedDailyLoginBonusFlowFinishedUseCaseProvider, audioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor and returns
   * them wrapped in a new instance.
   */
  public static Factory<GrantableMysteryBoxPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> eventChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider,
      Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider,
      Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextResourceProvider,
      Provider<Boolean> isDailyDripProvider, Provider<Boolean> isDailyLoginBonusProvider,
      Provider<Boolean> isBridgedProvider, Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    // No values are fetched here; the providers pass unchanged into the new instance and later on
    // to each presenter factory built by get.
    return new GrantableMysteryBoxPresenterFactory_Factory(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, eventChallengeManagerProvider, exceptionLoggerProvider, connectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, grantDailyDripUseCaseProvider, grantDailyLoginBonusUseCaseProvider, grantBridgedDailyLoginBonusUseCaseProvider, mysteryBoxTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, confirmationButtonTextResourceProvider, isDailyDripProvider, isDailyLoginBonusProvider, isBridgedProvider, dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, bridgedDailyLoginBonusFlowFinishedUseCaseProvider, audioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
  }
}
