/*
 * Builds DailyLoginBonusTaxonomyHelper instances for dependency injection, pulling a
 * TaxonomyUseCase from the stored provider on every get call.
 */
package com.meldelix.wwf3.dailyloginbonus;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusTaxonomyHelper_Factory implements Factory<DailyLoginBonusTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public DailyLoginBonusTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public DailyLoginBonusTaxonomyHelper get() {
    // Each call asks the provider again and returns a new helper, so nothing is cached here.
    return new DailyLoginBonusTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<DailyLoginBonusTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new DailyLoginBonusTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
