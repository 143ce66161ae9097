/*
 * Creates AchievementCompletedFtuePresenter instances by resolving thirteen dependencies from
 * stored providers and passing them to the presenter constructor. The view and presenter data
 * types match those AchievementCompletedFtueDxModule provides. Each get() returns a new presenter
 * and resolves every provider again, so whether a dependency is shared between presenters depends
 * on its provider, not on this factory.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementCompletedFtuePresenter_Factory implements Factory<AchievementCompletedFtuePresenter> {
  /**
   * Providers are kept rather than instances, so nothing is resolved when the factory is built;
   * resolution waits until get().
   */
  private final Provider<AchievementCompletedFtueView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Asks for the same AchievementCompleteDialogPresenterData type the module exposes, so a
   * provider backed by that module throws on a null field before the presenter is built.
   */
  private final Provider<AchievementCompleteDialogPresenterData> presenterDataProvider;

  private final Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider;

  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider;

  /**
   * No provider is checked for null here; a null provider only fails later, when get() calls it.
   */
  public AchievementCompletedFtuePresenter_Factory(Provider<AchievementCompletedFtueView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AchievementCompleteDialogPresenterData> presenterDataProvider,
      Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider) {
    // Each provider is kept in its like-named field, and get() reads them in this same order.
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.presenterDataProvider = presenterDataProvider;
    this.hudPresenterFactoryProvider = hudPresenterFactoryProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.levelXpGoalUseCaseProvider = levelXpGoalUseCaseProvider;
  }

  @Override
  public AchievementCompletedFtuePresenter get() {
    // Providers are called left to right in constructor parameter order, view first and level XP
    // goal use case last; if one throws, the later ones are not called and no presenter is made.
    // Values are passed on without a null check, unlike the module factories, so a provider that
    // returns null hands null to the constructor.
    return new AchievementCompletedFtuePresenter(viewProvider.get(), dialogMvpManagerProvider.get(), popupManagerProvider.get(), eventBusProvider.get(), userCenterProvider.get(), memoryLeakMonitorProvider.get(), exceptionLoggerProvider.get(), presenterDataProvider.get(), hudPresenterFactoryProvider.get(), offlineDialogNavigatorFactoryProvider.get(), connectivityManagerProvider.get(), taxonomyHelperProvider.get(), levelXpGoalUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same thirteen providers in the same order
   * and returning a new factory on each call rather than a shared one.
   */
  public static Factory<AchievementCompletedFtuePresenter> create(Provider<AchievementCompletedFtueView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AchievementCompleteDialogPresenterData> presenterDataProvider,
      Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider) {
    return new AchievementCompletedFtuePresenter_Factory(viewProvider, dialogMvpManagerProvider, popupManagerProvider, eventBusProvider, userCenterProvider, memoryLeakMonitorProvider, exceptionLoggerProvider, presenterDataProvider, hudPresenterFactoryProvider, offlineDialogNavigatorFactoryProvider, connectivityManagerProvider, taxonomyHelperProvider, levelXpGoalUseCaseProvider);
  }
}
