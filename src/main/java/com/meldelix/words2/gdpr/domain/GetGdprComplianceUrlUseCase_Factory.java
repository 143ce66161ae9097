/*
 * Dagger factory for GetGdprComplianceUrlUseCase. It stores five providers: the leak monitor, two
 * schedulers, the GDPR repository and the current-user id use case. It resolves all of them each
 * time get() is called, so every call yields a new use case; create() merely wraps the providers
 * and resolves nothing.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGdprComplianceUrlUseCase_Factory implements Factory<GetGdprComplianceUrlUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers have the same type, so keep them in this order
   * everywhere; a swap would compile yet hand each scheduler to the other parameter.
   */
  private final Provider<Scheduler> subscriberThreadProvider;

  private final Provider<Scheduler> observerThreadProvider;

  private final Provider<GdprRepository> repositoryProvider;

  /**
   * The current-user id arrives as a whole use case, resolved through its own provider on each
   * get().
   */
  private final Provider<GetCurrentUserMeldelixIdUseCase> currentUserMeldelixIdUseCaseProvider;

  public GetGdprComplianceUrlUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberThreadProvider,
      Provider<Scheduler> observerThreadProvider,
      Provider<GdprRepository> repositoryProvider,
      Provider<GetCurrentUserMeldelixIdUseCase> currentUserMeldelixIdUseCaseProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberThreadProvider = subscriberThreadProvider;
    this.observerThreadProvider = observerThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.currentUserMeldelixIdUseCaseProvider = currentUserMeldelixIdUseCaseProvider;
  }

  @Override
  public GetGdprComplianceUrlUseCase get() {
    // Providers are resolved in constructor parameter order, and an exception from any of them
    // aborts the call before the use case is built.
    return new GetGdprComplianceUrlUseCase(memoryLeakMonitorProvider.get(), subscriberThreadProvider.get(), observerThreadProvider.get(), repositoryProvider.get(), currentUserMeldelixIdUseCaseProvider.get());
  }

  public static Factory<GetGdprComplianceUrlUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberThreadProvider,
      Provider<Scheduler> observerThreadProvider,
      Provider<GdprRepository> repositoryProvider,
      Provider<GetCurrentUserMeldelixIdUseCase> currentUserMeldelixIdUseCaseProvider) {
    return new GetGdprComplianceUrlUseCase_Factory(memoryLeakMonitorProvider, subscriberThreadProvider, observerThreadProvider, repositoryProvider, currentUserMeldelixIdUseCaseProvider);
  }

  /** Proxies {@link GetGdprComplianceUrlUseCase#GetGdprComplianceUrlUseCase(MemoryLeakMonitor, Scheduler, Scheduler, GdprRepository, GetCurrentUserMeldelixIdUseCase)} */
  public static GetGdprComplianceUrlUseCase newGetGdprComplianceUrlUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberThread, Scheduler observerThread, GdprRepository repository, GetCurrentUserMeldelixIdUseCase currentUserMeldelixIdUseCase) {
    // Direct construction for callers holding ready instances; no provider is consulted.
    return new GetGdprComplianceUrlUseCase(memoryLeakMonitor, subscriberThread, observerThread, repository, currentUserMeldelixIdUseCase);
  }
}
