/*
 * Creates GetUninterruptedPlayUseCase for the dependency injector from six stored providers. get()
 * pulls one value from each provider on every call. It feeds them to the constructor in this
 * order: referrals manager, referrals config, application, leak monitor, subscriber scheduler,
 * observer scheduler. Whether instances are shared depends on those providers.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUninterruptedPlayUseCase_Factory
    implements Factory<GetUninterruptedPlayUseCase> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsConfigProvider;

  /**
   * The application supplied here is what the use case keeps as its Context for string resources.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> schedulerSubscriberProvider;

  private final Provider<Scheduler> schedulerObserverProvider;

  public GetUninterruptedPlayUseCase_Factory(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerSubscriberProvider,
      Provider<Scheduler> schedulerObserverProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.referralsConfigProvider = referralsConfigProvider;
    this.applicationProvider = applicationProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.schedulerSubscriberProvider = schedulerSubscriberProvider;
    this.schedulerObserverProvider = schedulerObserverProvider;
  }

  @Override
  public GetUninterruptedPlayUseCase get() {
    // The two Scheduler providers share a type, so a swap here would still compile yet invert
    // subscriber and observer scheduling.
    return new GetUninterruptedPlayUseCase(
        referralsManagerProvider.get(),
        referralsConfigProvider.get(),
        applicationProvider.get(),
        memoryLeakMonitorProvider.get(),
        schedulerSubscriberProvider.get(),
        schedulerObserverProvider.get());
  }

  /**
   * Returns a new factory around the given providers without calling any of them.
   */
  public static Factory<GetUninterruptedPlayUseCase> create(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerSubscriberProvider,
      Provider<Scheduler> schedulerObserverProvider) {
    return new GetUninterruptedPlayUseCase_Factory(
        referralsManagerProvider,
        referralsConfigProvider,
        applicationProvider,
        memoryLeakMonitorProvider,
        schedulerSubscriberProvider,
        schedulerObserverProvider);
  }
}
