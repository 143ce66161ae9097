/*
 * Dagger factory that builds a GetGameIdWithStreakUserUseCase by taking one value from each of
 * four providers on every get call, so each call returns a new use case. The static create method
 * wraps the four providers in a factory.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGameIdWithStreakUserUseCase_Factory implements Factory<GetGameIdWithStreakUserUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Two providers share the Scheduler type, so only their position tells them apart: the I/O
   * scheduler must stay second and the main scheduler third, both in the constructor and in the
   * get call.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public GetGameIdWithStreakUserUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GetGameIdWithStreakUserUseCase get() {
    return new GetGameIdWithStreakUserUseCase(memoryLeakMonitorProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), gameCenterProvider.get());
  }

  public static Factory<GetGameIdWithStreakUserUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new GetGameIdWithStreakUserUseCase_Factory(memoryLeakMonitorProvider, ioSchedulerProvider, mainSchedulerProvider, gameCenterProvider);
  }
}
