/*
 * Dagger Factory that builds a new BundleOrOffersSectionHeaderPresenter on each get, alongside the
 * create-based BundleOrOffersSectionHeaderPresenterFactory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleOrOffersSectionHeaderPresenter_Factory implements Factory<BundleOrOffersSectionHeaderPresenter> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public BundleOrOffersSectionHeaderPresenter_Factory(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public BundleOrOffersSectionHeaderPresenter get() {
    // The UIStringFactory is resolved from the provider on every get call, not once at
    // construction.
    return new BundleOrOffersSectionHeaderPresenter(uiStringFactoryProvider.get());
  }

  /**
   * Static helper that only wraps the given provider.
   */
  public static Factory<BundleOrOffersSectionHeaderPresenter> create(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new BundleOrOffersSectionHeaderPresenter_Factory(uiStringFactoryProvider);
  }
}
