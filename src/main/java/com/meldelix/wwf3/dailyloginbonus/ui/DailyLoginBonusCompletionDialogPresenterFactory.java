/*
 * Creates DailyLoginBonusCompletionDialogPresenter instances. The constructor only stores twelve
 * Providers. create calls get on each one, in constructor order, and passes the results straight
 * to the presenter, so nothing is resolved until a presenter is requested. Whether two create
 * calls share an instance depends on each binding's scope, not on this class.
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

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the daily login bonus completion dialog presenter. Dependencies are held as providers
 * and read when create is called.
 */
public final class DailyLoginBonusCompletionDialogPresenterFactory {
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider;

  /**
   * The navigator factory and the two mystery box use cases below come from the mystery box
   * feature, not from this package.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> finishedMysteryBoxUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> openedMysteryBoxUseCaseProvider;

  /**
   * These shared app services are passed through untouched, and this class calls nothing on them.
   */
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Besides the manager, this is the only daily login bonus dependency. It carries the collected
   * flag to DailyLoginBonusManager.endRewardCollectionFlow.
   */
  private final Provider<DailyLoginBonusFlowFinishedUseCase> flowFinishedUseCaseProvider;

  /**
   * Because Provider wrappers are injected, building this factory creates none of the twelve
   * dependencies.
   */
  @Inject
  public DailyLoginBonusCompletionDialogPresenterFactory(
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

  public DailyLoginBonusCompletionDialogPresenter create() {
    // The arguments must follow the presenter constructor's order. All twelve types differ, so a
    // swapped pair fails to compile rather than passing the wrong object. A new presenter
    // dependency needs a new field, constructor parameter and argument here.
    return new DailyLoginBonusCompletionDialogPresenter(
        dailyLoginBonusManagerProvider.get(),
        words2ApplicationProvider.get(),
        customTileEOSConfigProvider.get(),
        soloSeriesRequestProvider.get(),
        navigatorFactoryProvider.get(),
        finishedMysteryBoxUseCaseProvider.get(),
        openedMysteryBoxUseCaseProvider.get(),
        imageLoaderManagerProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get(),
        popupManagerProvider.get(),
        flowFinishedUseCaseProvider.get());
  }
}
