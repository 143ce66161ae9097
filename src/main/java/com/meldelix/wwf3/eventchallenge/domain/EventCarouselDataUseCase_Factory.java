/*
 * Builds an EventCarouselDataUseCase from four providers: a memory leak monitor, two schedulers
 * and a W3ScoreEventChallengeManager. The providers are kept unresolved, and each call to get asks
 * every one of them once, so whether callers share instances depends on how those providers are
 * scoped. The two Scheduler providers have the same type and are told apart only by position, so
 * swapping them in a constructor call still compiles but swaps the subscribe and observe
 * schedulers.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class EventCarouselDataUseCase_Factory implements Factory<EventCarouselDataUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<W3ScoreEventChallengeManager> challengeManagerProvider;

  public EventCarouselDataUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3ScoreEventChallengeManager> challengeManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.challengeManagerProvider = challengeManagerProvider;
  }

  /**
   * Passes the values in the order the use case's constructor expects, so the two schedulers must
   * stay in this order.
   */
  @Override
  public EventCarouselDataUseCase get() {
    return new EventCarouselDataUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        challengeManagerProvider.get());
  }

  public static Factory<EventCarouselDataUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3ScoreEventChallengeManager> challengeManagerProvider) {
    return new EventCarouselDataUseCase_Factory(
        memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, challengeManagerProvider);
  }
}
