/*
 * Dagger factory for EventChallengeTaxonomyHelper that pulls a TaxonomyUseCase from its provider
 * each time get() is called.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeTaxonomyHelper_Factory implements Factory<EventChallengeTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public EventChallengeTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public EventChallengeTaxonomyHelper get() {
    // Each call builds a new helper and queries the provider again; nothing is cached here.
    return new EventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it is typed as the Factory interface.
   */
  public static Factory<EventChallengeTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new EventChallengeTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
