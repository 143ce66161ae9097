/*
 * Dagger factory for GetWeeklyChallengeMysteryBoxRewardTypeUseCase. It stores five providers, one
 * per constructor argument: config, delegate use case, leak monitor and the two named schedulers.
 * Each get() builds a new use case from freshly provided values. The static create method wraps
 * the providers for generated component code.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWeeklyChallengeMysteryBoxRewardTypeUseCase_Factory implements Factory<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> {
  private final Provider<EconomyEOSConfig> configProvider;

  /**
   * Supplies the general reward-type use case that the built use case delegates to whenever a
   * reward package name is configured.
   */
  private final Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Subscriber and observer schedulers are both typed Provider<Scheduler>, so only their position
   * tells them apart; the subscriber one comes first.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetWeeklyChallengeMysteryBoxRewardTypeUseCase_Factory(
      Provider<EconomyEOSConfig> configProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.configProvider = configProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetWeeklyChallengeMysteryBoxRewardTypeUseCase get() {
    // Arguments follow the use case constructor's order exactly. Because the two scheduler
    // providers share a type, a reordering would not cause a compile error and would silently swap
    // threads.
    return new GetWeeklyChallengeMysteryBoxRewardTypeUseCase(
        configProvider.get(),
        rewardTypeUseCaseProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Has the same effect as calling the constructor, and keeps no cache, so calling get() twice on
   * the result yields two distinct use cases.
   */
  public static Factory<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> create(
      Provider<EconomyEOSConfig> configProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetWeeklyChallengeMysteryBoxRewardTypeUseCase_Factory(
        configProvider, rewardTypeUseCaseProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
