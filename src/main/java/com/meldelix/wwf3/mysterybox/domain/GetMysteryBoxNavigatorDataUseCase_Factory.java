/*
 * Dagger Factory that creates a new GetMysteryBoxNavigatorDataUseCase on every get() from five
 * providers, each queried at that moment.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("all")
public final class GetMysteryBoxNavigatorDataUseCase_Factory
    implements Factory<GetMysteryBoxNavigatorDataUseCase> {
  /**
   * Supplies the manager used to fetch the claimable item by id.
   */
  private final Provider<ClaimableManager> claimableManagerProvider;

  /**
   * Supplies the manager asked for the taxonomy genus of solo series claims.
   */
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Becomes the fourth constructor argument, which is qualified scheduler_subscriber and named
   * uiScheduler there.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Becomes the fifth argument, which is qualified scheduler_observer and named networkScheduler
   * there.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Keeps the providers as given; nothing is resolved here.
   */
  public GetMysteryBoxNavigatorDataUseCase_Factory(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    this.claimableManagerProvider = claimableManagerProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetMysteryBoxNavigatorDataUseCase get() {  
    // Argument order must match the constructor: both managers, then the monitor, then the two
    // schedulers.
    return new GetMysteryBoxNavigatorDataUseCase(
        claimableManagerProvider.get(),
        soloSeriesManagerProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static entry that only stores the providers; they are not queried until get().
   */
  public static Factory<GetMysteryBoxNavigatorDataUseCase> create(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    return new GetMysteryBoxNavigatorDataUseCase_Factory(
        claimableManagerProvider,
        soloSeriesManagerProvider,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
