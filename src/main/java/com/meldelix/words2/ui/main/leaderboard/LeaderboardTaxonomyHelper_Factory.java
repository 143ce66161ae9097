/*
 * Dagger factory that builds a new LeaderboardTaxonomyHelper on every get(). Each helper receives
 * whatever TaxonomyUseCase the provider returns at that moment.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.presenter.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardTaxonomyHelper_Factory implements Factory<LeaderboardTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public LeaderboardTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // This check only runs when JVM assertions are enabled.
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public LeaderboardTaxonomyHelper get() {
    // Nothing is cached: each call constructs a separate helper.
    return new LeaderboardTaxonomyHelper(taxonomyUseCaseProvider.get());  }

  public static Factory<LeaderboardTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new LeaderboardTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
