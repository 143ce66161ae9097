package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetGdprUserStateUseCase_Factory implements Factory<SetGdprUserStateUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberThreadProvider;

  private final Provider<Scheduler> observerThreadProvider;

  private final Provider<GdprRepository> repositoryProvider;

  public SetGdprUserStateUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberThreadProvider,
      Provider<Scheduler> observerThreadProvider,
      Provider<GdprRepository> repositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberThreadProvider = subscriberThreadProvider;
    this.observerThreadProvider = observerThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetGdprUserStateUseCase get() {
    return new SetGdprUserStateUseCase(memoryLeakMonitorProvider.get(), subscriberThreadProvider.get(), observerThreadProvider.get(), repositoryProvider.get());
  }

  public static Factory<SetGdprUserStateUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberThreadProvider,
      Provider<Scheduler> observerThreadProvider,
      Provider<GdprRepository> repositoryProvider) {
    return new SetGdprUserStateUseCase_Factory(memoryLeakMonitorProvider, subscriberThreadProvider, observerThreadProvider, repositoryProvider);
  }

  /** Proxies {@link SetGdprUserStateUseCase#SetGdprUserStateUseCase(MemoryLeakMonitor, Scheduler, Scheduler, GdprRepository)} */
  public static SetGdprUserStateUseCase newSetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberThread, Scheduler observerThread, GdprRepository repository) {
    return new SetGdprUserStateUseCase(memoryLeakMonitor, subscriberThread, observerThread, repository);
  }
}
