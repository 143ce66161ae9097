/*
 * Builds GetHudBadgeUseCase instances for Dagger from seven providers, one per constructor
 * argument. The static create method wraps the providers in a new factory. Each get call pulls one
 * value from every provider and passes them on in constructor order, so every call builds a new
 * use case.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetHudBadgeUseCase_Factory implements Factory<GetHudBadgeUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type, so only their position in the constructor call tells
   * subscriber from observer. Swapping them would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<AchievementsUIManager> achievementsUIManagerProvider;

  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;

  public GetHudBadgeUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider, Provider<CustomTileEOSConfig> customTileEOSConfigProvider, Provider<AchievementsUIManager> achievementsUIManagerProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.achievementsUIManagerProvider = achievementsUIManagerProvider;
    this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
  }

  @Override
  public GetHudBadgeUseCase get() {
    // Argument order must match the GetHudBadgeUseCase constructor exactly: leak monitor,
    // subscriber scheduler, observer scheduler, repository, tile config, achievements manager,
    // achievements config. Whether a provider returns a shared or a fresh object is up to that
    // provider.
    return new GetHudBadgeUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get(), customTileEOSConfigProvider.get(), achievementsUIManagerProvider.get(), achievementsEOSConfigProvider.get());
  }

  /**
   * Each call makes a new factory that only stores the providers; none of them is read until get.
   */
  public static Factory<GetHudBadgeUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider, Provider<CustomTileEOSConfig> customTileEOSConfigProvider, Provider<AchievementsUIManager> achievementsUIManagerProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider) {
    return new GetHudBadgeUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider, customTileEOSConfigProvider, achievementsUIManagerProvider, achievementsEOSConfigProvider);
  }
}
