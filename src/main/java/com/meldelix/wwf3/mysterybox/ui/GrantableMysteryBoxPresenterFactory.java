/*
 * Creates GrantableMysteryBoxPresenter instances for a given view. Injection supplies one Provider
 * per @Provided presenter parameter, and create calls get on each of them at that moment and
 * passes the values in the presenter constructor's order, with the view last. Because values are
 * fetched on each create call, whether two presenters share an object depends on how each provider
 * is bound. The four @Named qualifiers here must match those on the presenter's parameters, or the
 * wrong constant would be injected.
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * One instance can create any number of presenters; it keeps only providers, so it holds no
 * per-presenter state.
 */
public final class GrantableMysteryBoxPresenterFactory {
  /**
   * Every field holds a Provider rather than a value, so nothing is resolved when this factory is
   * built, and each create call resolves every provider again.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W3ScoreEventChallengeManager> eventChallengeManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  /**
   * All three grant providers are resolved for every presenter, even though a presenter uses only
   * one of them, chosen at claim time from its login bonus and bridged flags.
   */
  private final Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider;

  private final Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider;

  private final Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider;

  /**
   * The resolved type decides whether the presenter waits for a tap or claims as soon as it is
   * entered.
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;

  /**
   * These boxed values are unboxed when passed to the presenter's int and boolean parameters, so a
   * null from get would throw a NullPointerException inside create.
   */
  private final Provider<Integer> confirmationButtonTextResourceProvider;

  private final Provider<Boolean> isDailyDripProvider;

  private final Provider<Boolean> isDailyLoginBonusProvider;

  private final Provider<Boolean> isBridgedProvider;

  /**
   * Like the grant providers, all three flow-finished providers are resolved for every presenter,
   * which then registers only the ones its flags select.
   */
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  @Inject
  public GrantableMysteryBoxPresenterFactory(Provider<MysteryBoxManager> mysteryBoxManagerProvider,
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
      @Named("confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextResourceProvider,
      @Named("is_daily_drip") Provider<Boolean> isDailyDripProvider,
      @Named("is_daily_login_bonus") Provider<Boolean> isDailyLoginBonusProvider,
      @Named("is_bridged") Provider<Boolean> isBridgedProvider,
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
   * Each get is called here, in argument order, so any provider that builds a new object does so
   * once per presenter.
   */
  public GrantableMysteryBoxPresenter create(MysteryBoxView mysteryBoxView) {
    // The argument order must follow the presenter constructor exactly; with three Boolean values
    // in a row the compiler cannot catch a misordering. Example: drip true, login bonus false,
    // bridged false gives a presenter that uses the drip grant and the drip flow-finished
    // listener.
    return new GrantableMysteryBoxPresenter(
    mysteryBoxManagerProvider.get(), 
    claimClaimableItemUseCaseProvider.get(), 
    economyManagerProvider.get(), 
    eventChallengeManagerProvider.get(), 
    exceptionLoggerProvider.get(), 
    connectivityManagerProvider.get(), 
    mysteryBoxTaxonomyHelperProvider.get(), 
    eventChallengeTaxonomyHelperProvider.get(), 
    grantDailyDripUseCaseProvider.get(), 
    grantDailyLoginBonusUseCaseProvider.get(), 
    grantBridgedDailyLoginBonusUseCaseProvider.get(), 
    mysteryBoxTypeProvider.get(), 
    mysteryBoxFlowFinishedUseCaseProvider.get(), 
    confirmationButtonTextResourceProvider.get(), 
    isDailyDripProvider.get(), 
    isDailyLoginBonusProvider.get(), 
    isBridgedProvider.get(), 
    dailyDripFlowFinishedUseCaseProvider.get(), 
    dailyLoginBonusFlowFinishedUseCaseProvider.get(), 
    bridgedDailyLoginBonusFlowFinishedUseCaseProvider.get(), 
    audioManagerProvider.get(), 
    popupManagerProvider.get(), 
    eventCarouselDataUseCaseProvider.get(), 
    mysteryBoxView);
  }
}
