/*
 * Dagger factory for GetIAPPurchaseFlowUseCase that resolves its four providers on every get() and
 * constructs a new use case from them; no activity is involved here, since the activity arrives
 * later as the use case's input.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class GetIAPPurchaseFlowUseCase_Factory implements Factory<GetIAPPurchaseFlowUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Both scheduler providers are Provider<Scheduler>; their order, subscriber then observer, is
   * the only link to the use case's named parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetIAPPurchaseFlowUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetIAPPurchaseFlowUseCase get() {
    // Depends on package access to the use case constructor, so both classes must share a package.
    return new GetIAPPurchaseFlowUseCase(economyManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetIAPPurchaseFlowUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Static counterpart of the constructor.
    return new GetIAPPurchaseFlowUseCase_Factory(economyManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
