/*
 * Dagger factory that builds a GameboardEquipTilesetUseCase from a leak monitor, two schedulers
 * and the tile repository, calling all four providers on each get(). There is no static proxy
 * here, so only get() and create() lead to instances.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class GameboardEquipTilesetUseCase_Factory implements Factory<GameboardEquipTilesetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Both scheduler providers have the same type, and nothing in this class tells them apart. If
   * their order were swapped when calling create or the constructor, the code would still compile,
   * and the observer scheduler would fill the subscriber slot.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public GameboardEquipTilesetUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public GameboardEquipTilesetUseCase get() {
    // Arguments go in the order monitor, subscriber scheduler, observer scheduler, repository,
    // matching the use case's constructor. A new use case is built on every call.
    return new GameboardEquipTilesetUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get());
  }

  public static Factory<GameboardEquipTilesetUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new GameboardEquipTilesetUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);
  }
}
