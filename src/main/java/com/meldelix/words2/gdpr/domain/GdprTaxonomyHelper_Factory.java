/*
 * Dagger factory that creates a GdprTaxonomyHelper around the TaxonomyUseCase its provider yields,
 * building one new helper per get() call.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprTaxonomyHelper_Factory implements Factory<GdprTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public GdprTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public GdprTaxonomyHelper get() {
    // Each call wraps whatever TaxonomyUseCase the provider yields at that moment.
    return new GdprTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<GdprTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new GdprTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /** Proxies {@link GdprTaxonomyHelper#GdprTaxonomyHelper(TaxonomyUseCase)} */
  public static GdprTaxonomyHelper newGdprTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    // Builds the helper directly from a ready use case and skips the provider.
    return new GdprTaxonomyHelper(taxonomyUseCase);
  }
}
