/*
 * Supplies GetReferralsSimpleRewardItemDataUseCase instances by pulling one value from each of
 * five providers and passing them to the constructor. get() builds a new use case on every call
 * and keeps no cached instance.
 */
package com.meldelix.words2.referrals.domain;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetReferralsSimpleRewardItemDataUseCase_Factory implements Factory<GetReferralsSimpleRewardItemDataUseCase> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both Scheduler providers have the same type and are told apart only by position. The
   * subscriber one must fill the fourth constructor slot and the observer one the fifth, or the
   * use case would run and deliver on swapped schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetReferralsSimpleRewardItemDataUseCase_Factory(Provider<W2ReferralsManager> referralsManagerProvider, Provider<Words2Application> applicationProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    this.referralsManagerProvider = referralsManagerProvider;
    this.applicationProvider = applicationProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetReferralsSimpleRewardItemDataUseCase get() {  
      // Argument order mirrors the constructor: manager, application as Context, leak monitor,
      // subscriber scheduler, observer scheduler.
      return new GetReferralsSimpleRewardItemDataUseCase(referralsManagerProvider.get(), applicationProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched until get() runs.
   */
  public static Factory<GetReferralsSimpleRewardItemDataUseCase> create(Provider<W2ReferralsManager> referralsManagerProvider, Provider<Words2Application> applicationProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    return new GetReferralsSimpleRewardItemDataUseCase_Factory(referralsManagerProvider, applicationProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
