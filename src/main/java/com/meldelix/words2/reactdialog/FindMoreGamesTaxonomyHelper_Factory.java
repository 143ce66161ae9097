/*
 * Dagger factory that builds a FindMoreGamesTaxonomyHelper from a TaxonomyUseCase provider. The
 * provider is read only inside get(), so each get() call asks it for a use case and returns a new
 * helper.
 */
package com.meldelix.words2.reactdialog;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesTaxonomyHelper_Factory implements Factory<FindMoreGamesTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public FindMoreGamesTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public FindMoreGamesTaxonomyHelper get() {  
    return new FindMoreGamesTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; nothing is read from it until get().
   */
  public static Factory<FindMoreGamesTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    return new FindMoreGamesTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
