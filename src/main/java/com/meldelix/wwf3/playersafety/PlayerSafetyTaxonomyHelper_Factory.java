/*
 * Builds PlayerSafetyTaxonomyHelper instances for Dagger. create wraps a provider of
 * TaxonomyUseCase, and every get call asks that provider for a use case and passes it to a new
 * helper. Whether the use case is shared therefore depends on how the provider is scoped.
 */
package com.meldelix.wwf3.playersafety;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyTaxonomyHelper_Factory implements Factory<PlayerSafetyTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public PlayerSafetyTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public PlayerSafetyTaxonomyHelper get() {
    return new PlayerSafetyTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<PlayerSafetyTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new PlayerSafetyTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
