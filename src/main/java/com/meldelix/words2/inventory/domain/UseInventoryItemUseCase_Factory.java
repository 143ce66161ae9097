/*
 * Hands UseInventoryItemUseCase objects to Dagger. The constructor only stores four providers.
 * get() draws from all of them in a fixed order and passes the values straight to the use case
 * constructor, and create() is a static shorthand for the constructor.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds a new use case on every get().
 */
public final class UseInventoryItemUseCase_Factory implements Factory<UseInventoryItemUseCase> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Scheduler for subscribing; the field below is the one for observing. Both have the same type,
   * so only their position in the constructor keeps them apart.
   */
  private final Provider<Scheduler> subscribingSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  public UseInventoryItemUseCase_Factory(Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribingSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscribingSchedulerProvider = subscribingSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
  }

  @Override
  public UseInventoryItemUseCase get() {
    // Argument order has to match the use case constructor's parameter order.
    return new UseInventoryItemUseCase(inventoryManagerProvider.get(), memoryLeakMonitorProvider.get(), subscribingSchedulerProvider.get(), observingSchedulerProvider.get());
  }

  public static Factory<UseInventoryItemUseCase> create(Provider<InventoryManager> inventoryManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribingSchedulerProvider, Provider<Scheduler> observingSchedulerProvider) {
    return new UseInventoryItemUseCase_Factory(inventoryManagerProvider, memoryLeakMonitorProvider, subscribingSchedulerProvider, observingSchedulerProvider);
  }
}
