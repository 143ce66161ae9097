/*
 * Supplies W3SoloSeriesCarouselDataUseCase instances to dagger from eight providers held in
 * constructor-argument order. get resolves every provider on each call and builds a new use case,
 * create wraps providers without resolving them, and newW3SoloSeriesCarouselDataUseCase builds one
 * from resolved values. Being in the same package is what lets these methods reach the use case's
 * package-private constructor.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class W3SoloSeriesCarouselDataUseCase_Factory implements Factory<W3SoloSeriesCarouselDataUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The two scheduler providers share one type, so only their order separates them: subscriber
   * second, observer third.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Provides the ServerTimeProvider whose adjusted time decides between countdown and date span.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;
  /**
   * Its Words2Application becomes the use case's Context, which is used for string resources.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  /**
   * Supplies the state manager whose state stream and ladder levels drive every carousel item.
   */
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  /**
   * Supplies the manager that converts ladder levels into progress-bar data.
   */
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  /**
   * Only stores providers; nothing is resolved until get.
   */
  public W3SoloSeriesCarouselDataUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  @Override
  public W3SoloSeriesCarouselDataUseCase get() {
    return new W3SoloSeriesCarouselDataUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        serverTimeProvider.get(),
        applicationProvider.get(),
        repositoryProvider.get(),
        stateManagerProvider.get(),
        uiStateManagerProvider.get());
  }

  /**
   * Same as the constructor, returned as a Factory.
   */
  public static Factory<W3SoloSeriesCarouselDataUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    return new W3SoloSeriesCarouselDataUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        serverTimeProvider,
        applicationProvider,
        repositoryProvider,
        stateManagerProvider,
        uiStateManagerProvider);
  }

  /**
   * Builds the use case from already resolved values. The parameter named context takes the
   * Words2Application, fifth in order.
   */
  public static W3SoloSeriesCarouselDataUseCase newW3SoloSeriesCarouselDataUseCase(
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observerScheduler,
      ServerTimeProvider serverTimeProvider,
      Words2Application context,
      W3SoloSeriesRepository repository,
      SoloSeriesStateManager stateManager,
      SoloSeriesUIStateManager uiStateManager) {
    return new W3SoloSeriesCarouselDataUseCase(
        memoryLeakMonitor,
        subscriberScheduler,
        observerScheduler,
        serverTimeProvider,
        context,
        repository,
        stateManager,
        uiStateManager);
  }
}
