/*
 * Builds an AchievementTaxonomyHelper on demand. get() pulls a TaxonomyUseCase from the held
 * Provider and passes it to the helper's constructor, so each call yields a new helper. The static
 * newAchievementTaxonomyHelper builds one from a use case the caller already holds.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTaxonomyHelper_Factory implements Factory<AchievementTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public AchievementTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public AchievementTaxonomyHelper get() {
    // The use case is requested from the provider on every call; whether that returns the same
    // object each time depends on the provider's scope.
    return new AchievementTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<AchievementTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new AchievementTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  public static AchievementTaxonomyHelper newAchievementTaxonomyHelper(
      TaxonomyUseCase taxonomyUseCase) {
    return new AchievementTaxonomyHelper(taxonomyUseCase);
  }
}
