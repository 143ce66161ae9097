/*
 * Dagger Factory that produces DailyLoginBonusCompletionDialogPresenterFactory, the factory that
 * builds completion dialog presenters. It holds one Provider for each injected dependency of the
 * presenter and passes the providers themselves, not resolved values, into each new presenter
 * factory. Because of this, dependencies are resolved only when a presenter is created, not when
 * this factory or the presenter factory is built.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusCompletionDialogPresenterFactory_Factory implements Factory<DailyLoginBonusCompletionDialogPresenterFactory> {
  /**
   * Each Provider is kept unresolved. The order of the twelve fields matches the order of the
   * presenter constructor's injected parameters.
   */
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> finishedMysteryBoxUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> openedMysteryBoxUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<DailyLoginBonusFlowFinishedUseCase> flowFinishedUseCaseProvider;

  /**
   * Only stores the providers. No dependency is resolved here, so building this factory has no
   * side effects on the object graph.
   */
  public DailyLoginBonusCompletionDialogPresenterFactory_Factory(
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> finishedMysteryBoxUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> openedMysteryBoxUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> flowFinishedUseCaseProvider) {
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.soloSeriesRequestProvider = soloSeriesRequestProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.finishedMysteryBoxUseCaseProvider = finishedMysteryBoxUseCaseProvider;
    this.openedMysteryBoxUseCaseProvider = openedMysteryBoxUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
  }

  /**
   * Each call returns a new presenter factory, with no caching. The arguments must stay in the
   * same order as that factory's constructor: manager, application, custom tile config, solo
   * series provider, navigator factory, mystery box finished and opened use cases, image loader,
   * user center, exception logger, popup manager and flow-finished use case. Swapping two
   * providers of the same type would compile but wire the wrong dependency.
   */
  @Override
  public DailyLoginBonusCompletionDialogPresenterFactory get() {
    return new DailyLoginBonusCompletionDialogPresenterFactory(dailyLoginBonusManagerProvider, words2ApplicationProvider, customTileEOSConfigProvider, soloSeriesRequestProvider, navigatorFactoryProvider, finishedMysteryBoxUseCaseProvider, openedMysteryBoxUseCaseProvider, imageLoaderManagerProvider, userCenterProvider, exceptionLoggerProvider, popupManagerProvider, flowFinishedUseCaseProvider);
  }

  /**
   * Static entry point that does the same as the constructor and returns the instance typed as a
   * Dagger Factory, so callers depend only on that interface.
   */
  public static Factory<DailyLoginBonusCompletionDialogPresenterFactory> create(
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> finishedMysteryBoxUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> openedMysteryBoxUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> flowFinishedUseCaseProvider) {
    return new DailyLoginBonusCompletionDialogPresenterFactory_Factory(dailyLoginBonusManagerProvider, words2ApplicationProvider, customTileEOSConfigProvider, soloSeriesRequestProvider, navigatorFactoryProvider, finishedMysteryBoxUseCaseProvider, openedMysteryBoxUseCaseProvider, imageLoaderManagerProvider, userCenterProvider, exceptionLoggerProvider, popupManagerProvider, flowFinishedUseCaseProvider);
  }
}
