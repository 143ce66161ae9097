/*
 * Supplies FilterDrawerTaxonomyHelper instances for dependency injection: it keeps a provider of
 * TaxonomyUseCase and, on each get(), builds a helper from that provider's current value.
 */
package com.meldelix.wwf3.badge;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDrawerTaxonomyHelper_Factory implements Factory<FilterDrawerTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public FilterDrawerTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public FilterDrawerTaxonomyHelper get() {
    // A new helper is constructed on every call, and nothing is cached here.
    return new FilterDrawerTaxonomyHelper(
        this.taxonomyUseCaseProvider.get());
  }

  public static Factory<FilterDrawerTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new FilterDrawerTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
