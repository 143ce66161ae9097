/*
 * Builds an AchievementTiersCarouselDialogPresenter from eight Dagger providers. The constructor,
 * or the static create, stores one provider for each presenter dependency. Each get() call then
 * pulls a value from every provider and passes them to a new presenter. Nothing is built until
 * get() runs. Whether two presenters share a dependency is decided by that dependency's provider,
 * but the presenter itself is new on every call.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTiersCarouselDialogPresenter_Factory implements Factory<AchievementTiersCarouselDialogPresenter> {
  private final Provider<AchievementTiersCarouselDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Java generics cannot hold a primitive, so the achievement id arrives as a boxed Long.
   */
  private final Provider<Long> achievementIdProvider;

  private final Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;

  private final Provider<AchievementTierCardPresenterFactory> tierCardPresenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AchievementTiersCarouselDialogPresenter_Factory(
      Provider<AchievementTiersCarouselDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Long> achievementIdProvider,
      Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider,
      Provider<AchievementTierCardPresenterFactory> tierCardPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    // The providers are only stored here, never called, so no dependency is created and no null is
    // caught until get() runs.
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.achievementIdProvider = achievementIdProvider;
    this.getAchievementWithTiersUseCaseProvider = getAchievementWithTiersUseCaseProvider;
    this.tierCardPresenterFactoryProvider = tierCardPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AchievementTiersCarouselDialogPresenter get() {
    // Every provider is asked exactly once per call, in this order. A provider that creates its
    // value lazily therefore does so at this point, once for each presenter built.
    return new AchievementTiersCarouselDialogPresenter(
        viewProvider.get(), 
        dialogMvpManagerProvider.get(), 
        eventBusProvider.get(), 
        memoryLeakMonitorProvider.get(), 
        achievementIdProvider.get(), 
        getAchievementWithTiersUseCaseProvider.get(), 
        tierCardPresenterFactoryProvider.get(), 
        exceptionLoggerProvider.get());
  }

  /**
   * This static entry point does the same as the constructor. It returns the Factory interface
   * type, so callers depend only on Factory<AchievementTiersCarouselDialogPresenter>.
   */
  public static Factory<AchievementTiersCarouselDialogPresenter> create(
      Provider<AchievementTiersCarouselDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Long> achievementIdProvider,
      Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider,
      Provider<AchievementTierCardPresenterFactory> tierCardPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new AchievementTiersCarouselDialogPresenter_Factory(
        viewProvider, 
        dialogMvpManagerProvider, 
        eventBusProvider, 
        memoryLeakMonitorProvider, 
        achievementIdProvider, 
        getAchievementWithTiersUseCaseProvider, 
        tierCardPresenterFactoryProvider, 
        exceptionLoggerProvider);
  }
}
