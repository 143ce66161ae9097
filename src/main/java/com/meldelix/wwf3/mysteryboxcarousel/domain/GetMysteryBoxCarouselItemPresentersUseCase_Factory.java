/*
 * Dagger factory that builds GetMysteryBoxCarouselItemPresentersUseCase from six providers. The
 * constructor only stores the providers. get() resolves all six in constructor-argument order and
 * calls the use case constructor. The static create is the entry point the component uses to
 * obtain this factory. The two Scheduler providers are told apart only by their position, so they
 * must line up with the subscriber and observer parameters of the use case constructor.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMysteryBoxCarouselItemPresentersUseCase_Factory implements Factory<GetMysteryBoxCarouselItemPresentersUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<MysteryBoxCarouselItemPresenterFactory> presenterFactoryProvider;

  /**
   * Nothing is resolved here. Providers are kept so that each call to get() can draw its
   * dependencies when it runs.
   */
  public GetMysteryBoxCarouselItemPresentersUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<MysteryBoxCarouselItemPresenterFactory> presenterFactoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.mysteryBoxCarouselManagerProvider = mysteryBoxCarouselManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public GetMysteryBoxCarouselItemPresentersUseCase get() {
    // This returns a new use case on every call and does no caching. Whether the dependencies are
    // shared depends on the scope of each provider.
    return new GetMysteryBoxCarouselItemPresentersUseCase(
        memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), mysteryBoxCarouselManagerProvider.get(), mysteryBoxManagerProvider.get(), presenterFactoryProvider.get());
  }

  /**
   * This passes the providers through unchanged. The order of arguments must match the constructor
   * above, or the two Scheduler providers would be swapped without any compile error.
   */
  public static Factory<GetMysteryBoxCarouselItemPresentersUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<MysteryBoxCarouselItemPresenterFactory> presenterFactoryProvider) {
    return new GetMysteryBoxCarouselItemPresentersUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, mysteryBoxCarouselManagerProvider, mysteryBoxManagerProvider, presenterFactoryProvider);
  }
}
