/*
 * Dagger Factory that builds AchievementImageLoader instances from three providers. Each get()
 * call asks every provider for a value and constructs a new loader, so the factory holds no loader
 * of its own. create only wraps the providers in a factory, and nothing is resolved until get()
 * runs. newAchievementImageLoader skips the providers and constructs a loader from instances the
 * caller already holds.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementImageLoader_Factory implements Factory<AchievementImageLoader> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2Application> applicationProvider;

  public AchievementImageLoader_Factory(
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AchievementImageLoader get() {
    // Providers are queried in constructor order: image loader manager, then exception logger,
    // then application. Whether they return shared instances depends on their own bindings.
    return new AchievementImageLoader(
        imageLoaderManagerProvider.get(),
        exceptionLoggerProvider.get(),
        applicationProvider.get());
  }

  public static Factory<AchievementImageLoader> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider) {
    // Returns a new factory on every call; no factory instance is cached here.
    return new AchievementImageLoader_Factory(
        imageLoaderManagerProvider, exceptionLoggerProvider, applicationProvider);
  }

  /** Proxies {@link AchievementImageLoader#AchievementImageLoader} */
  public static AchievementImageLoader newAchievementImageLoader(
      ImageLoaderManager imageLoaderManager,
      ExceptionLogger exceptionLogger,
      Words2Application application) {
    // Takes the same arguments in the same order as the constructor, for callers that already hold
    // the dependencies.
    return new AchievementImageLoader(imageLoaderManager, exceptionLogger, application);
  }
}
