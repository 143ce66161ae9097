/*
 * Supplies W3SoloSeriesTaxonomyHelper instances for Dagger. Each get() call builds a new helper
 * around whatever TaxonomyUseCase the provider yields at that moment, and create() only wraps a
 * provider in this factory.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesTaxonomyHelper_Factory implements Factory<W3SoloSeriesTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public W3SoloSeriesTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public W3SoloSeriesTaxonomyHelper get() {
    return new W3SoloSeriesTaxonomyHelper(
        taxonomyUseCaseProvider.get());
  }

  public static Factory<W3SoloSeriesTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new W3SoloSeriesTaxonomyHelper_Factory(
        taxonomyUseCaseProvider);
  }
}
