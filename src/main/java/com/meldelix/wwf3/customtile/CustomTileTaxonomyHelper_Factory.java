/*
 * Dagger factory for the helper. It keeps a provider rather than a use case, and asks it for one
 * on each get(), so each helper receives whatever that provider returns at that moment. create
 * wraps a provider in a new factory. newCustomTileTaxonomyHelper skips providers entirely and
 * builds directly from a use case the caller already holds.
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new helper on every get().
 */
public final class CustomTileTaxonomyHelper_Factory implements Factory<CustomTileTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CustomTileTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public CustomTileTaxonomyHelper get() {
    return new CustomTileTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<CustomTileTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new CustomTileTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /** Proxies {@link CustomTileTaxonomyHelper#CustomTileTaxonomyHelper(TaxonomyUseCase)}. */
  public static CustomTileTaxonomyHelper newCustomTileTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new CustomTileTaxonomyHelper(taxonomyUseCase);
  }
}
