/*
 * Builds BundleOrOffersSectionHeaderPresenter instances, asking the UIStringFactory provider on
 * every create call, so each presenter gets whatever instance the provider supplies at that
 * moment.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BundleOrOffersSectionHeaderPresenterFactory {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  @Inject
  public BundleOrOffersSectionHeaderPresenterFactory(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  public BundleOrOffersSectionHeaderPresenter create() {
    return new BundleOrOffersSectionHeaderPresenter(uiStringFactoryProvider.get());
  }
}
