/*
 * Dagger factory for GetGdprMeldelixAccountIdUseCase. It keeps five providers, and on each get()
 * it resolves every one of them and passes the results to the use case constructor, so a new use
 * case is built per call. create() only stores the providers, so nothing is resolved until get()
 * runs.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.IUserCenter;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGdprMeldelixAccountIdUseCase_Factory implements Factory<GetGdprMeldelixAccountIdUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share one type, so a swap would still compile; subscriber then
   * observer must match the constructor's order.
   */
  private final Provider<Scheduler> subscriberThreadProvider;

  private final Provider<Scheduler> observerThreadProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<GdprRepository> repositoryProvider;

  public GetGdprMeldelixAccountIdUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberThreadProvider,
      Provider<Scheduler> observerThreadProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<GdprRepository> repositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberThreadProvider = subscriberThreadProvider;
    this.observerThreadProvider = observerThreadProvider;
    this.userCenterProvider = userCenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGdprMeldelixAccountIdUseCase get() {
    // Providers are resolved left to right in constructor parameter order, and each call gets
    // whatever instance its provider yields, shared or fresh depending on that binding's scope.
    return new GetGdprMeldelixAccountIdUseCase(memoryLeakMonitorProvider.get(), subscriberThreadProvider.get(), observerThreadProvider.get(), userCenterProvider.get(), repositoryProvider.get());
  }

  public static Factory<GetGdprMeldelixAccountIdUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberThreadProvider,
      Provider<Scheduler> observerThreadProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<GdprRepository> repositoryProvider) {
    return new GetGdprMeldelixAccountIdUseCase_Factory(memoryLeakMonitorProvider, subscriberThreadProvider, observerThreadProvider, userCenterProvider, repositoryProvider);
  }

  /** Proxies {@link GetGdprMeldelixAccountIdUseCase#GetGdprMeldelixAccountIdUseCase(MemoryLeakMonitor, Scheduler, Scheduler, IUserCenter, GdprRepository)} */
  public static GetGdprMeldelixAccountIdUseCase newGetGdprMeldelixAccountIdUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberThread, Scheduler observerThread, IUserCenter userCenter, GdprRepository repository) {
    // Builds the use case from ready instances and bypasses the providers entirely.
    return new GetGdprMeldelixAccountIdUseCase(memoryLeakMonitor, subscriberThread, observerThread, userCenter, repository);
  }
}
