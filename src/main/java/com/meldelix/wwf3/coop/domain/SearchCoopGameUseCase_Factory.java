/*
 * Dagger factory for SearchCoopGameUseCase that holds a provider for each of its five constructor
 * arguments and builds a new use case every time get() is called.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import com.meldelix.wwf3.coop.data.CoopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SearchCoopGameUseCase_Factory implements Factory<SearchCoopGameUseCase> {
  private final Provider<CoopRepository> repositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakWatcherProvider;

  private final Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;

  /**
   * The subscribe and observe scheduler providers have the same type, so the compiler cannot catch
   * them being swapped; keep subscribeOn before observeOn here, in the constructor and in create.
   */
  private final Provider<Scheduler> subscribeOnProvider;

  private final Provider<Scheduler> observeOnProvider;

  public SearchCoopGameUseCase_Factory(
      Provider<CoopRepository> repositoryProvider, 
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider, 
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider, 
      Provider<Scheduler> subscribeOnProvider, 
      Provider<Scheduler> observeOnProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.memoryLeakWatcherProvider = memoryLeakWatcherProvider;
    this.getCurrentUserIdUseCaseProvider = getCurrentUserIdUseCaseProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public SearchCoopGameUseCase get() {  
    // Argument order matches the use case constructor: repository, leak monitor, current-user-id
    // use case, then the subscribe and observe schedulers.
    return new SearchCoopGameUseCase(
      repositoryProvider.get(), memoryLeakWatcherProvider.get(), getCurrentUserIdUseCaseProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static Factory<SearchCoopGameUseCase> create(
      Provider<CoopRepository> repositoryProvider, 
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider, 
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider, 
      Provider<Scheduler> subscribeOnProvider, 
      Provider<Scheduler> observeOnProvider) {  
    return new SearchCoopGameUseCase_Factory(repositoryProvider, memoryLeakWatcherProvider, getCurrentUserIdUseCaseProvider, subscribeOnProvider, observeOnProvider);
  }
}
