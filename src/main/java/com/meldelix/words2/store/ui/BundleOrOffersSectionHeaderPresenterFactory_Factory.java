/*
 * Dagger Factory that produces BundleOrOffersSectionHeaderPresenterFactory instances.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleOrOffersSectionHeaderPresenterFactory_Factory implements Factory<BundleOrOffersSectionHeaderPresenterFactory> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public BundleOrOffersSectionHeaderPresenterFactory_Factory(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public BundleOrOffersSectionHeaderPresenterFactory get() {
    // The provider itself is handed over unresolved, so no UIStringFactory is obtained until the
    // new factory's create runs; every get returns a new factory.
    return new BundleOrOffersSectionHeaderPresenterFactory(uiStringFactoryProvider);
  }

  /**
   * Static helper that only wraps the given provider in a new instance of this class.
   */
  public static Factory<BundleOrOffersSectionHeaderPresenterFactory> create(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new BundleOrOffersSectionHeaderPresenterFactory_Factory(uiStringFactoryProvider);
  }
}
