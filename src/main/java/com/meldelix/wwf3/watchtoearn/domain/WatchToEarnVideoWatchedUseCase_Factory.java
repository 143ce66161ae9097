/*
 * Dagger factory for WatchToEarnVideoWatchedUseCase. It holds four providers: the watch-to-earn
 * manager, a memory-leak monitor and two Scheduler providers. get() takes one value from each and
 * passes them to the constructor in that order, building a new use case on every call.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class WatchToEarnVideoWatchedUseCase_Factory implements Factory<WatchToEarnVideoWatchedUseCase> {
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  /**
   * Both scheduler parameters have the same type, so only their position decides which one the use
   * case gets as its first or second scheduler; swapping them compiles without error.
   */
  public WatchToEarnVideoWatchedUseCase_Factory(
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> firstSchedulerProvider, Provider<Scheduler> secondSchedulerProvider) {
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
  }

  @Override
  public WatchToEarnVideoWatchedUseCase get() {
    return new WatchToEarnVideoWatchedUseCase(watchToEarnManagerProvider.get(), memoryLeakMonitorProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get());
  }

  public static Factory<WatchToEarnVideoWatchedUseCase> create(
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> firstSchedulerProvider, Provider<Scheduler> secondSchedulerProvider) {
    return new WatchToEarnVideoWatchedUseCase_Factory(watchToEarnManagerProvider, memoryLeakMonitorProvider, firstSchedulerProvider, secondSchedulerProvider);
  }
}
