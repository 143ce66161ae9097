/*
 * Builds a NewReactTaxonomyHelper for dependency injection. On each get() call it asks the stored
 * TaxonomyUseCase provider for a value and passes it to a new helper. create() wraps a provider in
 * a new factory without caching.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactTaxonomyHelper_Factory implements Factory<NewReactTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public NewReactTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public NewReactTaxonomyHelper get() {
    return new NewReactTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<NewReactTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new NewReactTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
