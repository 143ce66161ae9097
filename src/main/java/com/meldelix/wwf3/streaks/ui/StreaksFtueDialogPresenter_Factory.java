/*
 * Builds StreaksFtueDialogPresenter objects for the dependency graph from eight providers, one for
 * each constructor argument. The factory only stores the providers. Each get call pulls a fresh
 * value from every provider, in constructor order, and passes them to a new presenter, so any
 * reuse depends on the providers themselves. The static create method does the same job as the
 * constructor.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.streaks.domain.SetHasSeenStreaksFtueUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class StreaksFtueDialogPresenter_Factory implements Factory<StreaksFtueDialogPresenter> {
  /**
   * Each field holds one provider, matched by position to a parameter of the presenter
   * constructor. The order of the get calls below must stay in step with that constructor.
   */
  private final Provider<StreaksFtueDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<SetHasSeenStreaksFtueUseCase> setHasSeenUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<StreaksPopupReceiver> popupReceiverProvider;

  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public StreaksFtueDialogPresenter_Factory(
      Provider<StreaksFtueDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<SetHasSeenStreaksFtueUseCase> setHasSeenUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<StreaksPopupReceiver> popupReceiverProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.setHasSeenUseCaseProvider = setHasSeenUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupReceiverProvider = popupReceiverProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public StreaksFtueDialogPresenter get() {
    // A new presenter is made on every call. This also reruns its constructor setup, such as
    // enabling auto-dismiss when offline.
    return new StreaksFtueDialogPresenter(viewProvider.get(), dialogMvpManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), setHasSeenUseCaseProvider.get(), exceptionLoggerProvider.get(), popupReceiverProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Equivalent to the constructor, with the arguments in the same order.
   */
  public static Factory<StreaksFtueDialogPresenter> create(
      Provider<StreaksFtueDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<SetHasSeenStreaksFtueUseCase> setHasSeenUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<StreaksPopupReceiver> popupReceiverProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new StreaksFtueDialogPresenter_Factory(viewProvider, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider, setHasSeenUseCaseProvider, exceptionLoggerProvider, popupReceiverProvider, taxonomyHelperProvider);
  }
}
