/*
 * Supplies CurrencyTaxonomyHelper instances to Dagger, each built around a TaxonomyUseCase drawn
 * from the held provider.
 */
package com.meldelix.words2.economy;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CurrencyTaxonomyHelper on every get(); a scoped component keeps one.
 */
public final class CurrencyTaxonomyHelper_Factory implements Factory<CurrencyTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CurrencyTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public CurrencyTaxonomyHelper get() {
    // The provider is asked on every call, so its own scope decides whether helpers share one
    // TaxonomyUseCase.
    return new CurrencyTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<CurrencyTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new CurrencyTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
