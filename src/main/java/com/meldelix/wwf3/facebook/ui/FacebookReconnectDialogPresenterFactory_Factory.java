package com.meldelix.wwf3.facebook.ui;

import com.meldelix.words2.facebook.FacebookTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link FacebookReconnectDialogPresenterFactory}.
 */
public final class FacebookReconnectDialogPresenterFactory_Factory implements Factory<FacebookReconnectDialogPresenterFactory> {
  /**
   * Holds providers rather than values. They are handed on unresolved, so resolution happens once
   * per created presenter.
   */
  private final Provider<FacebookReconnectItemPresenterFactory> itemPresenterFactoryProvider;

  private final Provider<FacebookTaxonomyHelper> taxonomyHelperProvider;

  public FacebookReconnectDialogPresenterFactory_Factory(
      Provider<FacebookReconnectItemPresenterFactory> itemPresenterFactoryProvider,
      Provider<FacebookTaxonomyHelper> taxonomyHelperProvider) {
    this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call builds a new factory that wraps the same two providers.
   */
  @Override
  public FacebookReconnectDialogPresenterFactory get() {
    return new FacebookReconnectDialogPresenterFactory(
        itemPresenterFactoryProvider,
        taxonomyHelperProvider);
  }

  /**
   * Static creation entry. Nothing is resolved here.
   */
  public static Factory<FacebookReconnectDialogPresenterFactory> create(
      Provider<FacebookReconnectItemPresenterFactory> itemPresenterFactoryProvider,
      Provider<FacebookTaxonomyHelper> taxonomyHelperProvider) {
    return new FacebookReconnectDialogPresenterFactory_Factory(itemPresenterFactoryProvider, taxonomyHelperProvider);
  }
}
