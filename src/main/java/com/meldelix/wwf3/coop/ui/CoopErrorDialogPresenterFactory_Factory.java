/*
 * Dagger Factory that produces CoopErrorDialogPresenterFactory objects. It holds the helper
 * Provider and passes it on unresolved, so the helper is fetched only when a presenter is created,
 * not when get runs here.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopErrorDialogPresenterFactory_Factory implements Factory<CoopErrorDialogPresenterFactory> {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  public CoopErrorDialogPresenterFactory_Factory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
  }

  @Override
  public CoopErrorDialogPresenterFactory get() {
    // Each call returns a new factory, all sharing the same provider.
    return new CoopErrorDialogPresenterFactory(coopTaxonomyHelperProvider);
  }

  public static Factory<CoopErrorDialogPresenterFactory> create(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    return new CoopErrorDialogPresenterFactory_Factory(coopTaxonomyHelperProvider);
  }
}
