/*
 * Dagger Factory that creates a new OnMysteryBoxOpenedUseCase on every get(), querying each of its
 * four providers at that moment.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("all")
public final class OnMysteryBoxOpenedUseCase_Factory implements Factory<OnMysteryBoxOpenedUseCase> {
  /**
   * Supplies the mystery box manager, which is passed as the first constructor argument.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Its value goes third, ahead of the observer scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public OnMysteryBoxOpenedUseCase_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public OnMysteryBoxOpenedUseCase get() {  
    // Arguments are positional in the order manager, monitor, subscriber scheduler, observer
    // scheduler, so the constructor must accept them in that order.
    return new OnMysteryBoxOpenedUseCase(
        mysteryBoxManagerProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static entry that only keeps the providers; no dependency is created until get().
   */
  public static Factory<OnMysteryBoxOpenedUseCase> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    return new OnMysteryBoxOpenedUseCase_Factory(
        mysteryBoxManagerProvider,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
