/*
 * Dagger factory for WatchToEarnTaxonomyHelper. It holds providers for a TaxonomyUseCase and a
 * WatchToEarnEOSConfig, and get() takes one value from each and builds a new helper on every call.
 * The static newWatchToEarnTaxonomyHelper builds one from values the caller already has, passed in
 * the same order as the constructor.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnTaxonomyHelper_Factory implements Factory<WatchToEarnTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<WatchToEarnEOSConfig> configProvider;

  public WatchToEarnTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<WatchToEarnEOSConfig> configProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WatchToEarnTaxonomyHelper get() {
    // Taxonomy use case first, config second; the two types differ, so a swap would not compile.
    return new WatchToEarnTaxonomyHelper(taxonomyUseCaseProvider.get(), configProvider.get());
  }

  public static Factory<WatchToEarnTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<WatchToEarnEOSConfig> configProvider) {
    return new WatchToEarnTaxonomyHelper_Factory(taxonomyUseCaseProvider, configProvider);
  }

  /** Proxies {@link WatchToEarnTaxonomyHelper#WatchToEarnTaxonomyHelper(TaxonomyUseCase, WatchToEarnEOSConfig)}. */
  public static WatchToEarnTaxonomyHelper newWatchToEarnTaxonomyHelper(
      TaxonomyUseCase taxonomyUseCase, WatchToEarnEOSConfig config) {
    return new WatchToEarnTaxonomyHelper(taxonomyUseCase, config);
  }
}
