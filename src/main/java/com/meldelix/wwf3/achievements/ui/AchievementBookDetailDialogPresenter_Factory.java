/*
 * Dagger factory for the book detail presenter. It keeps one provider per constructor argument. On
 * each get call it pulls a value from all nine providers and passes them to the presenter's
 * constructor in that constructor's order. No presenter is cached, so every get yields a separate
 * instance; any scoping of the dependencies is decided by the providers passed in.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.domain.GetCompletedDateForLevelUseCase;
import com.meldelix.wwf3.achievements.domain.GetXpStatusForLevelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementBookDetailDialogPresenter_Factory implements Factory<AchievementBookDetailDialogPresenter> {
  /**
   * There is one provider per presenter constructor parameter, in the constructor's order. Adding
   * a parameter to the presenter needs a matching field here, plus matching changes in the
   * constructor, get and create.
   */
  private final Provider<AchievementBookDetailDialogView> viewProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<GetCompletedDateForLevelUseCase> completedDateUseCaseProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GetXpStatusForLevelUseCase> xpStatusUseCaseProvider;
  private final Provider<DialogMvpManager> dialogMvpManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public AchievementBookDetailDialogPresenter_Factory(Provider<AchievementBookDetailDialogView> viewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GetCompletedDateForLevelUseCase> completedDateUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetXpStatusForLevelUseCase> xpStatusUseCaseProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    this.viewProvider = viewProvider;
    this.userCenterProvider = userCenterProvider;
    this.completedDateUseCaseProvider = completedDateUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.xpStatusUseCaseProvider = xpStatusUseCaseProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
  }

  @Override
  public AchievementBookDetailDialogPresenter get() {
    // The argument order must match the presenter constructor exactly: view, user center,
    // completed-date use case, application, exception logger, XP use case, dialog manager, event
    // bus, memory leak monitor.
    return new AchievementBookDetailDialogPresenter(viewProvider.get(), userCenterProvider.get(), completedDateUseCaseProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get(), xpStatusUseCaseProvider.get(), dialogMvpManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get());
  }

  /**
   * Static entry point taking the same nine providers. Each call builds a new factory that shares
   * no state with earlier ones.
   */
  public static Factory<AchievementBookDetailDialogPresenter> create(
      Provider<AchievementBookDetailDialogView> viewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GetCompletedDateForLevelUseCase> completedDateUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetXpStatusForLevelUseCase> xpStatusUseCaseProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    return new AchievementBookDetailDialogPresenter_Factory(viewProvider, userCenterProvider, completedDateUseCaseProvider, applicationProvider, exceptionLoggerProvider, xpStatusUseCaseProvider, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider);
  }
}
