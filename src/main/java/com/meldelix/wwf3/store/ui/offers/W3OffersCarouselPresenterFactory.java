/*
 * Creates W3OffersCarouselPresenter instances for a package id chosen by the caller, and fills the
 * other three constructor arguments from injected providers.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.StoreNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3OffersCarouselPresenterFactory {
  private final Provider<OffersEOSConfig> offersEosConfigProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<W3OffersManager> offersManagerProvider;

  @Inject
  public W3OffersCarouselPresenterFactory(
      Provider<OffersEOSConfig> offersEosConfigProvider, 
      Provider<StoreNavigator> storeNavigatorProvider, 
      Provider<W3OffersManager> offersManagerProvider) {
    this.offersEosConfigProvider = offersEosConfigProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.offersManagerProvider = offersManagerProvider;
  }

  /**
   * Each call fetches every provider again, so whether two presenters share a config, navigator or
   * manager depends on how those bindings are scoped.
   */
  public W3OffersCarouselPresenter create(String packageID) {
    return new W3OffersCarouselPresenter(
        offersEosConfigProvider.get(), storeNavigatorProvider.get(), offersManagerProvider.get(), packageID);
  }
}
