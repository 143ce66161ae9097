/*
 * Supplies ScreenshotSharingTaxonomyHelper instances. It keeps providers for the helper's three
 * dependencies, and each time get() is called it takes one value from each provider and constructs
 * a new helper. create() builds the factory from providers, while
 * newScreenshotSharingTaxonomyHelper() constructs a helper straight from values the caller already
 * has. The argument order is TaxonomyUseCase, application, GameCenter everywhere, matching the
 * helper's constructor.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingTaxonomyHelper_Factory implements Factory<ScreenshotSharingTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public ScreenshotSharingTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Builds a new helper on every call; no instance is kept here.
   */
  @Override
  public ScreenshotSharingTaxonomyHelper get() {
    return new ScreenshotSharingTaxonomyHelper(taxonomyUseCaseProvider.get(), applicationProvider.get(), gameCenterProvider.get());
  }

  public static Factory<ScreenshotSharingTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new ScreenshotSharingTaxonomyHelper_Factory(taxonomyUseCaseProvider, applicationProvider, gameCenterProvider);
  }

  public static ScreenshotSharingTaxonomyHelper newScreenshotSharingTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, Words2Application application, GameCenter gameCenter) {
    return new ScreenshotSharingTaxonomyHelper(taxonomyUseCase, application, gameCenter);
  }
}
