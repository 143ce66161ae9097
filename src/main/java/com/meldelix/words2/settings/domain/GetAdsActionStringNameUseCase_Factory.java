/*
 * Supplies the dependency injector with GetAdsActionStringNameUseCase instances built from six
 * providers. The constructor and create() only store the providers. Each get() call asks every
 * provider for a value at that moment and passes the values in the constructor's order, so the
 * providers decide whether dependencies are shared or fresh.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAdsActionStringNameUseCase_Factory
    implements Factory<GetAdsActionStringNameUseCase> {
  /**
   * The value obtained here becomes the use case's Context for string lookups.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<Scheduler> schedulerSubscriberProvider;

  private final Provider<Scheduler> schedulerObserverProvider;

  public GetAdsActionStringNameUseCase_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Scheduler> schedulerSubscriberProvider,
      Provider<Scheduler> schedulerObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.getNamedPackagesUseCaseProvider = getNamedPackagesUseCaseProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.schedulerSubscriberProvider = schedulerSubscriberProvider;
    this.schedulerObserverProvider = schedulerObserverProvider;
  }

  /**
   * Argument order must match the use case constructor. The two Scheduler providers have the same
   * type, so swapping them would still compile but would exchange the subscriber and observer
   * schedulers.
   */
  @Override
  public GetAdsActionStringNameUseCase get() {
    return new GetAdsActionStringNameUseCase(
        applicationProvider.get(),
        getNamedPackagesUseCaseProvider.get(),
        memoryLeakMonitorProvider.get(),
        inventoryManagerProvider.get(),
        schedulerSubscriberProvider.get(),
        schedulerObserverProvider.get());
  }

  /**
   * Static entry point that returns a new factory over the same providers; no provider is read
   * until get() is called.
   */
  public static Factory<GetAdsActionStringNameUseCase> create(
      Provider<Words2Application> applicationProvider,
      Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Scheduler> schedulerSubscriberProvider,
      Provider<Scheduler> schedulerObserverProvider) {
    return new GetAdsActionStringNameUseCase_Factory(
        applicationProvider,
        getNamedPackagesUseCaseProvider,
        memoryLeakMonitorProvider,
        inventoryManagerProvider,
        schedulerSubscriberProvider,
        schedulerObserverProvider);
  }
}
