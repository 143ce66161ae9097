/*
 * Dagger factory for W3OffersCarouselPresenterFactory: it stores three providers and hands them,
 * unresolved, to a new presenter factory on each get.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.StoreNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3OffersCarouselPresenterFactory_Factory implements Factory<W3OffersCarouselPresenterFactory> {
  private final Provider<OffersEOSConfig> offersEosConfigProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<W3OffersManager> offersManagerProvider;

  public W3OffersCarouselPresenterFactory_Factory(Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> offersManagerProvider) {
    this.offersEosConfigProvider = offersEosConfigProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.offersManagerProvider = offersManagerProvider;
  }

  /**
   * Passes the providers themselves rather than their values, so nothing is resolved until the
   * presenter factory's create is called; each get returns a new instance.
   */
  @Override
  public W3OffersCarouselPresenterFactory get() {
    return new W3OffersCarouselPresenterFactory(
        offersEosConfigProvider, storeNavigatorProvider, offersManagerProvider);
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the three providers.
   */
  public static Factory<W3OffersCarouselPresenterFactory> create(
      Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> offersManagerProvider) {
    return new W3OffersCarouselPresenterFactory_Factory(
        offersEosConfigProvider, storeNavigatorProvider, offersManagerProvider);
  }
}
