/*
 * Dagger Factory for GetReferralsMysteryBoxRewardTypeUseCase. It holds five providers, and on each
 * get() it resolves all five and calls the injecting constructor, so every call yields a new use
 * case object. The two Scheduler providers share a type, so only their position tells them apart.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetReferralsMysteryBoxRewardTypeUseCase_Factory implements Factory<GetReferralsMysteryBoxRewardTypeUseCase> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  private final Provider<GetMysteryBoxRewardTypeUseCase> getRewardTypeUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Position matters here. subscriberSchedulerProvider feeds the subscribeScheduler parameter and
   * observerSchedulerProvider feeds observeScheduler. Swapping them would swap the thread the work
   * runs on with the thread the results are delivered on.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetReferralsMysteryBoxRewardTypeUseCase_Factory(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> getRewardTypeUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.getRewardTypeUseCaseProvider = getRewardTypeUseCaseProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetReferralsMysteryBoxRewardTypeUseCase get() {
    // Providers are resolved in constructor parameter order. If one throws, construction stops and
    // no instance is returned.
    return new GetReferralsMysteryBoxRewardTypeUseCase(referralsManagerProvider.get(), getRewardTypeUseCaseProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get().
   */
  public static Factory<GetReferralsMysteryBoxRewardTypeUseCase> create(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> getRewardTypeUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetReferralsMysteryBoxRewardTypeUseCase_Factory(referralsManagerProvider, getRewardTypeUseCaseProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
