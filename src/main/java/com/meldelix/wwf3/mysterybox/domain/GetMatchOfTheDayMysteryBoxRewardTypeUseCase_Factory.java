/*
 * Dagger Factory that creates a new GetMatchOfTheDayMysteryBoxRewardTypeUseCase on every get(),
 * reading each dependency from its Provider at that moment.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("all")
public final class GetMatchOfTheDayMysteryBoxRewardTypeUseCase_Factory
    implements Factory<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> {
  /**
   * Supplies the monitor that is handed to the UseCase base constructor.
   */
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  /**
   * Its value becomes the constructor's third argument, the parameter qualified
   * scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Its value becomes the fourth argument, the parameter qualified scheduler_observer.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMatchOfTheDayMysteryBoxRewardTypeUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider, Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    this.monitorProvider = monitorProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetMatchOfTheDayMysteryBoxRewardTypeUseCase get() {  
    // Arguments are positional and must follow the constructor order: monitor, delegate use case,
    // then the two schedulers.
    return new GetMatchOfTheDayMysteryBoxRewardTypeUseCase(monitorProvider.get(), rewardTypeUseCaseProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static Factory<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    return new GetMatchOfTheDayMysteryBoxRewardTypeUseCase_Factory(monitorProvider, rewardTypeUseCaseProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
