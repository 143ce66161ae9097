/*
 * Dagger-style factory that builds GetCustomTilesDescriptionNameDataUseCase from four providers,
 * resolving each only when get() runs and creating a new use case on every call.
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCustomTilesDescriptionNameDataUseCase_Factory implements Factory<GetCustomTilesDescriptionNameDataUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type, so only their position tells them apart: the first
   * goes to the constructor's second argument and the second to its third. Swapping them in
   * create() or the constructor would still compile but would pass them crosswise.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public GetCustomTilesDescriptionNameDataUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.schedulerProvider = schedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public GetCustomTilesDescriptionNameDataUseCase get() {
    return new GetCustomTilesDescriptionNameDataUseCase(
        memoryLeakMonitorProvider.get(),
        schedulerProvider.get(),
        secondSchedulerProvider.get(),
        customTileRepositoryProvider.get());
  }

  /**
   * Static entry point that forwards its four providers unchanged, in the same order, to the
   * constructor.
   */
  public static Factory<GetCustomTilesDescriptionNameDataUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new GetCustomTilesDescriptionNameDataUseCase_Factory(
        memoryLeakMonitorProvider,
        schedulerProvider,
        secondSchedulerProvider,
        customTileRepositoryProvider);
  }
}
