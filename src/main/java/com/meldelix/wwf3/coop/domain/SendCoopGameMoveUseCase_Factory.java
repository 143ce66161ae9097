/*
 * Dagger factory for SendCoopGameMoveUseCase that keeps providers for the repository, the leak
 * monitor and two schedulers, and builds a new use case on each get().
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.coop.data.CoopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SendCoopGameMoveUseCase_Factory implements Factory<SendCoopGameMoveUseCase> {
  private final Provider<CoopRepository> repositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakWatcherProvider;

  /**
   * subscribeOnProvider and observeOnProvider share a type, so their positions in this
   * constructor, in get() and in create must stay aligned with the use case constructor, where
   * subscribeOn comes before observeOn.
   */
  private final Provider<Scheduler> subscribeOnProvider;

  private final Provider<Scheduler> observeOnProvider;

  public SendCoopGameMoveUseCase_Factory(
      Provider<CoopRepository> repositoryProvider, 
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider, 
      Provider<Scheduler> subscribeOnProvider, 
      Provider<Scheduler> observeOnProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.memoryLeakWatcherProvider = memoryLeakWatcherProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public SendCoopGameMoveUseCase get() {  
    // Every call resolves all four providers again, so the repository and schedulers passed in are
    // whatever their bindings return at that moment.
    return new SendCoopGameMoveUseCase(
      repositoryProvider.get(), memoryLeakWatcherProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static Factory<SendCoopGameMoveUseCase> create(
      Provider<CoopRepository> repositoryProvider, 
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider, 
      Provider<Scheduler> subscribeOnProvider, 
      Provider<Scheduler> observeOnProvider) {  
    return new SendCoopGameMoveUseCase_Factory(repositoryProvider, memoryLeakWatcherProvider, subscribeOnProvider, observeOnProvider);
  }
}
