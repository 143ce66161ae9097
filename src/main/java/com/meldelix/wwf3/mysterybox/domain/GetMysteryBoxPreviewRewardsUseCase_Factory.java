/*
 * Dagger Factory that creates a new GetMysteryBoxPreviewRewardsUseCase on every get() from six
 * providers, each queried at that moment, so the use case receives whatever instances the
 * providers hand out.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("all")
public final class GetMysteryBoxPreviewRewardsUseCase_Factory
    implements Factory<GetMysteryBoxPreviewRewardsUseCase> {
  /**
   * Supplies the manager whose custom tile flag decides whether custom tile rows are kept.
   */
  private final Provider<CustomTileManager> customTileManagerProvider;

  /**
   * Supplies the config source, keyed by roll product identifier or by sku.
   */
  private final Provider<MysteryBoxEOSConfig> eosConfigProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Supplies the manager that maps a sku to its roll product identifier.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  /**
   * Becomes the fifth constructor argument, qualified scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Becomes the sixth argument, qualified scheduler_observer.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMysteryBoxPreviewRewardsUseCase_Factory(
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<MysteryBoxEOSConfig> eosConfigProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    this.customTileManagerProvider = customTileManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.monitorProvider = monitorProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetMysteryBoxPreviewRewardsUseCase get() {  
    // Order must match the constructor: the custom tile manager comes first, and the monitor sits
    // third, between the config and the mystery box manager.
    return new GetMysteryBoxPreviewRewardsUseCase(
        customTileManagerProvider.get(),
        eosConfigProvider.get(),
        monitorProvider.get(),
        mysteryBoxManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried until get().
   */
  public static Factory<GetMysteryBoxPreviewRewardsUseCase> create(
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<MysteryBoxEOSConfig> eosConfigProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    return new GetMysteryBoxPreviewRewardsUseCase_Factory(
        customTileManagerProvider,
        eosConfigProvider,
        monitorProvider,
        mysteryBoxManagerProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
