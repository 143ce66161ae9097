/*
 * Supplies SoloSeriesUIStateManager instances to dagger from twenty-two providers, one for each
 * constructor argument. The constructor and create only store providers, and nothing is resolved
 * until get. get asks every provider for a value in field order and passes the results to a new
 * manager. newSoloSeriesUIStateManager bypasses providers and takes ready-made dependencies in
 * that same order. Because the argument order is the only link between fields and constructor
 * slots, adding or moving a dependency means changing the fields, the constructor, get, create and
 * newSoloSeriesUIStateManager together.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesUIStateManager_Factory implements Factory<SoloSeriesUIStateManager> {
  /**
   * Supplies the first constructor argument. As a Provider<Context> it differs in type from
   * applicationProvider, so the two cannot be swapped at compile time, even though a
   * Words2Application is passed as a Context elsewhere in this package.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the second argument, the solo-series repository.
   */
  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  /**
   * Supplies the third argument, the move repository.
   */
  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Supplies the fourth argument, the solo-series EOS config. reactNativeEosConfigProvider, the
   * last argument, has a different type, so the two cannot be mixed up.
   */
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  /**
   * Supplies the fifth argument, the connectivity manager.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the sixth argument, the event bus.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Despite its name, this holds a provider of ServerTimeProvider and not the time source itself;
   * calling get() on it yields the seventh argument.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Supplies the eighth argument, separate from the Context provider that supplies the first.
   */
  private final Provider<Words2Application> applicationProvider;

  /**
   * Provides the Lottie dialog presenter factory as the ninth argument, just before the plain
   * dialog presenter factory. The two types differ, so mixing them up fails to compile.
   */
  private final Provider<SoloSeriesLottieDialogPresenterFactory>
      lottieDialogPresenterFactoryProvider;

  /**
   * Supplies the tenth argument, the plain dialog presenter factory.
   */
  private final Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactoryProvider;

  /**
   * The mystery-box navigator factory, the flow-finished use case and the mystery-box manager fill
   * slots eleven through thirteen, in that order.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  /**
   * Supplies the fourteenth argument, the active-game manager.
   */
  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  /**
   * Supplies the fifteenth argument, the exception logger.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the sixteenth argument, the popup manager.
   */
  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Supplies the seventeenth argument. W3SoloSeriesCarouselDataUseCase also takes a
   * SoloSeriesStateManager and reads its state stream and ladder levels.
   */
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Challenge manager, game center and taxonomy helper fill slots eighteen through twenty, in that
   * order.
   */
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Supplies the twenty-first argument, the same preferences type the notification use cases read
   * and write.
   */
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  /**
   * The last provider; its value is the final constructor argument.
   */
  private final Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependencies.
   */
  public SoloSeriesUIStateManager_Factory(
      Provider<Context> contextProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider,
      Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.applicationProvider = applicationProvider;
    this.lottieDialogPresenterFactoryProvider = lottieDialogPresenterFactoryProvider;
    this.dialogPresenterFactoryProvider = dialogPresenterFactoryProvider;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.reactNativeEosConfigProvider = reactNativeEosConfigProvider;
  }

  @Override
  public SoloSeriesUIStateManager get() {
    return new SoloSeriesUIStateManager(
        contextProvider.get(),
        repositoryProvider.get(),
        moveRepositoryProvider.get(),
        eosConfigProvider.get(),
        connectivityManagerProvider.get(),
        eventBusProvider.get(),
        serverTimeProvider.get(),
        applicationProvider.get(),
        lottieDialogPresenterFactoryProvider.get(),
        dialogPresenterFactoryProvider.get(),
        mysteryBoxNavigatorFactoryProvider.get(),
        onMysteryBoxFlowFinishedUseCaseProvider.get(),
        mysteryBoxManagerProvider.get(),
        activeGameManagerProvider.get(),
        exceptionLoggerProvider.get(),
        popupManagerProvider.get(),
        stateManagerProvider.get(),
        challengeManagerProvider.get(),
        gameCenterProvider.get(),
        taxonomyHelperProvider.get(),
        userPreferencesProvider.get(),
        reactNativeEosConfigProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order and returning
   * them wrapped as a Factory.
   */
  public static Factory<SoloSeriesUIStateManager> create(
      Provider<Context> contextProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider,
      Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider) {
    return new SoloSeriesUIStateManager_Factory(
        contextProvider,
        repositoryProvider,
        moveRepositoryProvider,
        eosConfigProvider,
        connectivityManagerProvider,
        eventBusProvider,
        serverTimeProvider,
        applicationProvider,
        lottieDialogPresenterFactoryProvider,
        dialogPresenterFactoryProvider,
        mysteryBoxNavigatorFactoryProvider,
        onMysteryBoxFlowFinishedUseCaseProvider,
        mysteryBoxManagerProvider,
        activeGameManagerProvider,
        exceptionLoggerProvider,
        popupManagerProvider,
        stateManagerProvider,
        challengeManagerProvider,
        gameCenterProvider,
        taxonomyHelperProvider,
        userPreferencesProvider,
        reactNativeEosConfigProvider);
  }

  /**
   * Builds a manager directly from resolved dependencies, without providers. Arguments must follow
   * the constructor order, and since context is a plain Context, a Words2Application also fits
   * there.
   */
  public static SoloSeriesUIStateManager newSoloSeriesUIStateManager(
      Context context,
      W3SoloSeriesRepository repository,
      MoveRepository moveRepository,
      W3SoloSeriesEOSConfig eosConfig,
      Words2ConnectivityManager connectivityManager,
      EventBus eventBus,
      ServerTimeProvider serverTimeProvider,
      Words2Application application,
      SoloSeriesLottieDialogPresenterFactory lottieDialogPresenterFactory,
      W3SoloSeriesDialogPresenterFactory dialogPresenterFactory,
      ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
      OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinished,
      MysteryBoxManager mysteryBoxManager,
      SoloSeriesActiveGameManager activeGameManager,
      ExceptionLogger exceptionLogger,
      PopupManager popupManager,
      SoloSeriesStateManager stateManager,
      ChallengeManager challengeManager,
      GameCenter gameCenter,
      W3SoloSeriesTaxonomyHelper taxonomyHelper,
      Words2UserPreferences userPreferences,
      ReactNativeEOSConfig reactNativeEosConfig) {
    return new SoloSeriesUIStateManager(
        context,
        repository,
        moveRepository,
        eosConfig,
        connectivityManager,
        eventBus,
        serverTimeProvider,
        application,
        lottieDialogPresenterFactory,
        dialogPresenterFactory,
        mysteryBoxNavigatorFactory,
        onMysteryBoxFlowFinished,
        mysteryBoxManager,
        activeGameManager,
        exceptionLogger,
        popupManager,
        stateManager,
        challengeManager,
        gameCenter,
        taxonomyHelper,
        userPreferences,
        reactNativeEosConfig);
  }
}
