/*
 * Dagger factory for TosTaxonomyHelper that pulls a TaxonomyUseCase from the stored provider on
 * each get() and hands it to the static newTosTaxonomyHelper.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosTaxonomyHelper_Factory implements Factory<TosTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public TosTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public TosTaxonomyHelper get() {
    // Each call yields a separate helper built from whatever the provider returns at that moment.
    return newTosTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<TosTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new TosTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  public static TosTaxonomyHelper newTosTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new TosTaxonomyHelper(taxonomyUseCase);
  }
}
