/*
 * Dagger factory for RegisterHelpshiftUseCase, which takes the application, exception logger,
 * memory-leak monitor, push notification manager and two RxJava schedulers. The six providers are
 * stored at construction and are only resolved in get(), in constructor order.
 */
package com.meldelix.words2.helpshift.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RegisterHelpshiftUseCase on every get(); a scoped component keeps one.
 */
public final class RegisterHelpshiftUseCase_Factory implements Factory<RegisterHelpshiftUseCase> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<PushNotifManager> pushNotifManagerProvider;
  /**
   * These are two providers of the same Scheduler type. Only their position in the constructor and
   * in get() tells the subscribe scheduler from the observe scheduler, so swapping them would
   * compile and silently swap the two schedulers.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;

  public RegisterHelpshiftUseCase_Factory(Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<PushNotifManager> pushNotifManagerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.pushNotifManagerProvider = pushNotifManagerProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public RegisterHelpshiftUseCase get() {
    // Each call builds a new use case, and the schedulers are fetched from their providers every
    // time, so the providers' scopes decide whether schedulers are shared.
    return new RegisterHelpshiftUseCase(applicationProvider.get(), exceptionLoggerProvider.get(), memoryLeakMonitorProvider.get(), pushNotifManagerProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  public static Factory<RegisterHelpshiftUseCase> create(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<PushNotifManager> pushNotifManagerProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
    // Static form of the constructor, keeping the same argument order, including the
    // subscribe-then-observe order of the two schedulers.
    return new RegisterHelpshiftUseCase_Factory(applicationProvider, exceptionLoggerProvider, memoryLeakMonitorProvider, pushNotifManagerProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
