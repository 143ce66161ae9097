/*
 * Dagger Factory for RefreshInventoryItemsUseCase that stores a provider for the inventory
 * manager, the leak monitor and both schedulers. Each get() resolves all four in constructor order
 * to build a new use case.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class RefreshInventoryItemsUseCase_Factory implements Factory<RefreshInventoryItemsUseCase> {
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The subscriber and observer scheduler providers share a type, so the compiler cannot detect
   * them being swapped when create() is called. The third argument must be the subscriber
   * scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public RefreshInventoryItemsUseCase_Factory(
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
  public RefreshInventoryItemsUseCase get() {
    // A new use case comes out of every call; this factory never reuses an instance.
    return new RefreshInventoryItemsUseCase(inventoryManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<RefreshInventoryItemsUseCase> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new RefreshInventoryItemsUseCase_Factory(inventoryManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
