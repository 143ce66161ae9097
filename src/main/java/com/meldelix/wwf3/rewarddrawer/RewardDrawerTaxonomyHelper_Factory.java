/*
 * Supplies RewardDrawerTaxonomyHelper instances to a Dagger graph: each get() call resolves the
 * TaxonomyUseCase provider again and wraps the result in a new helper, so any scoping comes from
 * the provider, not from this class.
 */
package com.meldelix.wwf3.rewarddrawer;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDrawerTaxonomyHelper_Factory implements Factory<RewardDrawerTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public RewardDrawerTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public RewardDrawerTaxonomyHelper get() {
    return new RewardDrawerTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<RewardDrawerTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new RewardDrawerTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
