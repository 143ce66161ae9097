/*
 * Builds CoopErrorDialogPresenter instances by pairing caller-supplied dialog data with a
 * CoopTaxonomyHelper taken from an injected Provider.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopErrorDialogPresenterFactory {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  @Inject
  public CoopErrorDialogPresenterFactory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
  }

  /**
   * The provider is queried on each call, so whether presenters share one helper depends on how
   * that binding is scoped.
   */
  public CoopErrorDialogPresenter create(CoopErrorDialogData coopErrorDialogData) {
    return new CoopErrorDialogPresenter(
        coopErrorDialogData,
        coopTaxonomyHelperProvider.get());
  }
}
