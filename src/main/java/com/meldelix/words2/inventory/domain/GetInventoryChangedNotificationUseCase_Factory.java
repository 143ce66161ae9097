/*
 * Dagger Factory that holds a provider for each constructor argument. Each get() resolves the leak
 * monitor, the subscriber scheduler, the observer scheduler and the repository, in that order, and
 * passes them to a new use case.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds a new use case on every get().
 */
public final class GetInventoryChangedNotificationUseCase_Factory implements Factory<GetInventoryChangedNotificationUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer scheduler providers have the same type, so the compiler cannot
   * catch them being passed to create() in the wrong order.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * The repository provider is the last argument, matching the use case constructor, not first as
   * in the manager-based factories.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetInventoryChangedNotificationUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetInventoryChangedNotificationUseCase get() {
    // The providers are asked on every call, so any reuse of these objects comes from the
    // providers, not from this factory.
    return new GetInventoryChangedNotificationUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), inventoryRepositoryProvider.get());
  }

  public static Factory<GetInventoryChangedNotificationUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new GetInventoryChangedNotificationUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, inventoryRepositoryProvider);
  }
}
