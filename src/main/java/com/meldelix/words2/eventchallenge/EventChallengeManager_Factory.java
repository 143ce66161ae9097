/*
 * Dagger-style factory for EventChallengeManager. It stores one Provider per constructor
 * dependency and, on every get(), asks each provider for an instance and builds a new manager from
 * them. create() is a static shortcut that wraps the providers in a new factory. The field order,
 * constructor parameters, get() arguments and create() parameters all mirror the manager's
 * constructor, so any change there must be made in all four places here.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.utils.image.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeManager_Factory implements Factory<EventChallengeManager> {
  /**
   * Each provider field matches one parameter of EventChallengeManager's constructor, in the same
   * order.
   */
  private final Provider<Words2Application> appProvider;
  private final Provider<ChallengeRepository> challengeRepositoryProvider;
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<EventChallengeConfig> configProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  public EventChallengeManager_Factory(Provider<Words2Application> appProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EventChallengeConfig> configProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider, Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    // The asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider surfaces as a NullPointerException on the first get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert challengeRepositoryProvider != null;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    assert zoomControllerProvider != null;
    this.zoomControllerProvider = zoomControllerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
      assert imageLoaderManagerProvider != null;
      this.imageLoaderManagerProvider = imageLoaderManagerProvider;
      assert exceptionLoggerProvider != null;
      this.exceptionLoggerProvider = exceptionLoggerProvider;
      assert webViewNavigatorFactoryProvider != null;
      this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
      assert taxonomyHelperProvider != null;
      this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Builds a new instance on every call; get() itself does not cache the result.
   */
  @Override
  public EventChallengeManager get() {
    // Each provider is queried once per call in the constructor's parameter order, and arguments
    // are matched by position.
    return new EventChallengeManager(
        appProvider.get(),
        challengeRepositoryProvider.get(),
        zoomControllerProvider.get(),
        economyManagerProvider.get(),
        configProvider.get(), imageLoaderManagerProvider.get(), exceptionLoggerProvider.get(), webViewNavigatorFactoryProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; no provider is called until get().
   */
  public static Factory<EventChallengeManager> create(
      Provider<Words2Application> appProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EventChallengeConfig> configProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    return new EventChallengeManager_Factory(
        appProvider,
        challengeRepositoryProvider,
        zoomControllerProvider,
        economyManagerProvider,
        configProvider, imageLoaderManagerProvider, exceptionLoggerProvider, webViewNavigatorFactoryProvider, taxonomyHelperProvider);
  }
}
