/*
 * Dagger Factory for GetInventoryItemActiveUseCase. Each get() resolves the inventory manager,
 * leak monitor, subscriber scheduler and observer scheduler from their providers, in that order,
 * and builds a new use case around them.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class GetInventoryItemActiveUseCase_Factory implements Factory<GetInventoryItemActiveUseCase> {
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Both scheduler providers are of type Provider<Scheduler>. The subscriber one must come third
   * and the observer one fourth, or the use case receives each in the other's place.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetInventoryItemActiveUseCase_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetInventoryItemActiveUseCase get() {
    // No instance is kept between calls, so two get() calls return two different use cases built
    // from freshly resolved dependencies.
    return new GetInventoryItemActiveUseCase(inventoryManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetInventoryItemActiveUseCase> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetInventoryItemActiveUseCase_Factory(inventoryManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
