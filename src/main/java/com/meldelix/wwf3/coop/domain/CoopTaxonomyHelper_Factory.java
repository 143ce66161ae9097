/*
 * Dagger factory for CoopTaxonomyHelper that holds providers for the taxonomy use case, the
 * application object and the tracking helper. get() resolves all three on every call and passes
 * them into a fresh helper, so nothing is cached here.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopTaxonomyHelper_Factory implements Factory<CoopTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;
  private final Provider<Words2Application> contextProvider;
  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  public CoopTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> contextProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.contextProvider = contextProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
  }

  @Override
  public CoopTaxonomyHelper get() {
    // The three providers are read in the constructor's parameter order; their types all differ,
    // so a mix-up would not compile.
    return new CoopTaxonomyHelper(
      taxonomyUseCaseProvider.get(),
      contextProvider.get(),
      zTrackHelperProvider.get());
  }

  public static Factory<CoopTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> contextProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider) {
    return new CoopTaxonomyHelper_Factory(taxonomyUseCaseProvider, contextProvider, zTrackHelperProvider);
  }
}
