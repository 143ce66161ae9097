/*
 * Dagger factory that builds a GetGdprUserStateUseCase from four providers. It resolves them all
 * on each get(), so every call returns a new use case; create() only stores the providers.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGdprUserStateUseCase_Factory implements Factory<GetGdprUserStateUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers are Scheduler-typed, so their order is the only thing matching them
   * to the constructor's subscriber and observer parameters.
   */
  private final Provider<Scheduler> subscriberThreadProvider;

  private final Provider<Scheduler> observerThreadProvider;

  private final Provider<GdprRepository> repositoryProvider;

  public GetGdprUserStateUseCase_Factory(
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
  public GetGdprUserStateUseCase get() {
    // Arguments follow the constructor order: leak monitor, subscriber scheduler, observer
    // scheduler, repository.
    return new GetGdprUserStateUseCase(memoryLeakMonitorProvider.get(), subscriberThreadProvider.get(), observerThreadProvider.get(), repositoryProvider.get());
  }

  public static Factory<GetGdprUserStateUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberThreadProvider,
      Provider<Scheduler> observerThreadProvider,
      Provider<GdprRepository> repositoryProvider) {
    // No provider is called here, so a failing provider shows up only at the first get().
    return new GetGdprUserStateUseCase_Factory(memoryLeakMonitorProvider, subscriberThreadProvider, observerThreadProvider, repositoryProvider);
  }

  /** Proxies {@link GetGdprUserStateUseCase#GetGdprUserStateUseCase(MemoryLeakMonitor, Scheduler, Scheduler, GdprRepository)} */
  public static GetGdprUserStateUseCase newGetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberThread, Scheduler observerThread, GdprRepository repository) {
    // Builds the use case from ready instances without touching any provider.
    return new GetGdprUserStateUseCase(memoryLeakMonitor, subscriberThread, observerThread, repository);
  }
}
