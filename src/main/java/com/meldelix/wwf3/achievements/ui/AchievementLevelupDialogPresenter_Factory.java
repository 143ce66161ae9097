/*
 * Dagger Factory that assembles an AchievementLevelupDialogPresenter from twelve providers, one
 * per constructor parameter. Each get() asks every provider for a value and builds a new
 * presenter. That constructor immediately adds a connectivity listener and starts the XP goal
 * request, so every get() call has those side effects. create only stores the providers; nothing
 * is resolved until get() runs.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementLevelupDialogPresenter_Factory implements Factory<AchievementLevelupDialogPresenter> {
  private final Provider<AchievementLevelupDialogView> viewProvider;
  private final Provider<DialogMvpManager> dialogMvpManagerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;
  private final Provider<AchievementsListNavigatorFactory> achievementsListNavigatorFactoryProvider;
  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Supplies the long passed to the presenter's "new_level" parameter. A null from this provider
   * would throw when unboxed to that primitive parameter.
   */
  private final Provider<Long> newLevelProvider;
  private final Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider;

  public AchievementLevelupDialogPresenter_Factory(
      Provider<AchievementLevelupDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<AchievementsListNavigatorFactory> achievementsListNavigatorFactoryProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Long> newLevelProvider,
      Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider) {
    // Providers are stored without being called, so resolving the dependencies is deferred to each
    // get() call.
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.applicationProvider = applicationProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
    this.achievementsListNavigatorFactoryProvider = achievementsListNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.newLevelProvider = newLevelProvider;
    this.levelXpGoalUseCaseProvider = levelXpGoalUseCaseProvider;
  }

  @Override
  public AchievementLevelupDialogPresenter get() {
    // Arguments must follow the presenter constructor's order exactly: view, dialog manager,
    // application, offline navigator factory, achievements list navigator factory, taxonomy
    // helper, connectivity manager, popup manager, event bus, leak monitor, new level, XP goal use
    // case. The Long from newLevelProvider is unboxed here.
    return new AchievementLevelupDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        applicationProvider.get(),
        offlineDialogNavigatorFactoryProvider.get(),
        achievementsListNavigatorFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        connectivityManagerProvider.get(),
        popupManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        newLevelProvider.get(),
        levelXpGoalUseCaseProvider.get());
  }

  public static Factory<AchievementLevelupDialogPresenter> create(
      Provider<AchievementLevelupDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<AchievementsListNavigatorFactory> achievementsListNavigatorFactoryProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Long> newLevelProvider,
      Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider) {
    // Returns a new factory on every call rather than a cached instance, unlike the
    // singleton-based factory for the navigator factory.
    return new AchievementLevelupDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        applicationProvider,
        offlineDialogNavigatorFactoryProvider,
        achievementsListNavigatorFactoryProvider,
        taxonomyHelperProvider,
        connectivityManagerProvider,
        popupManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        newLevelProvider,
        levelXpGoalUseCaseProvider);
  }
}
