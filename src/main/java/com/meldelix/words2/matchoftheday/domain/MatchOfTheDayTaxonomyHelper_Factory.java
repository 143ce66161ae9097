/*
 * Builds a MatchOfTheDayTaxonomyHelper for Dagger from a single TaxonomyUseCase provider. It
 * fetches the provider's value on each get() and keeps no instance between calls.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayTaxonomyHelper_Factory implements Factory<MatchOfTheDayTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public MatchOfTheDayTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public MatchOfTheDayTaxonomyHelper get() {
    return new MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<MatchOfTheDayTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new MatchOfTheDayTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
