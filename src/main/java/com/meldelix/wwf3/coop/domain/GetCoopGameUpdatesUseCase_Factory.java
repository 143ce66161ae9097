/*
 * Dagger factory for GetCoopGameUpdatesUseCase that stores one provider per constructor argument
 * and creates a new use case on each get().
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCoopGameUpdatesUseCase_Factory implements Factory<GetCoopGameUpdatesUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakWatcherProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position tells them
   * apart: subscribeOn is passed second and observeOn third, and swapping them would still
   * compile.
   */
  private final Provider<Scheduler> subscribeOnProvider;

  private final Provider<Scheduler> observeOnProvider;

  private final Provider<CoopManager> coopManagerProvider;

  public GetCoopGameUpdatesUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider, 
      Provider<Scheduler> subscribeOnProvider, 
      Provider<Scheduler> observeOnProvider, 
      Provider<CoopManager> coopManagerProvider) {  
    this.memoryLeakWatcherProvider = memoryLeakWatcherProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
    this.coopManagerProvider = coopManagerProvider;
  }

  @Override
  public GetCoopGameUpdatesUseCase get() {  
    // Each call resolves the leak monitor, both schedulers and the CoopManager anew; whether these
    // are shared instances depends on how their providers are bound.
    return new GetCoopGameUpdatesUseCase(memoryLeakWatcherProvider.get(), subscribeOnProvider.get(), observeOnProvider.get(), coopManagerProvider.get());
  }

  public static Factory<GetCoopGameUpdatesUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider, 
      Provider<Scheduler> subscribeOnProvider, 
      Provider<Scheduler> observeOnProvider, 
      Provider<CoopManager> coopManagerProvider) {  
    return new GetCoopGameUpdatesUseCase_Factory(memoryLeakWatcherProvider, subscribeOnProvider, observeOnProvider, coopManagerProvider);
  }
}
