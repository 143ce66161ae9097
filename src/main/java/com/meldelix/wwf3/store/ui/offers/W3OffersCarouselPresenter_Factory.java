/*
 * Dagger factory that builds W3OffersCarouselPresenter directly from four providers, one of them
 * for the package id string. It differs from the path through W3OffersCarouselPresenterFactory,
 * where the caller passes the id at create time, in that the id here also comes from the graph.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.StoreNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3OffersCarouselPresenter_Factory implements Factory<W3OffersCarouselPresenter> {
  private final Provider<OffersEOSConfig> offersEosConfigProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<W3OffersManager> offersManagerProvider;

  /**
   * Supplies the package id. The presenter's getTimeLeft calls isEmpty on it, so this provider
   * must not yield null.
   */
  private final Provider<String> packageIDProvider;

  public W3OffersCarouselPresenter_Factory(Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> offersManagerProvider, Provider<String> packageIDProvider) {
    this.offersEosConfigProvider = offersEosConfigProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.offersManagerProvider = offersManagerProvider;
    this.packageIDProvider = packageIDProvider;
  }

  /**
   * Resolves all four providers on every call and returns a new presenter, which runs its package
   * lookup inside its constructor.
   */
  @Override
  public W3OffersCarouselPresenter get() {
    return new W3OffersCarouselPresenter(
        offersEosConfigProvider.get(),
        storeNavigatorProvider.get(),
        offersManagerProvider.get(),
        packageIDProvider.get());
  }

  public static Factory<W3OffersCarouselPresenter> create(
      Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<String> packageIDProvider) {
    return new W3OffersCarouselPresenter_Factory(
        offersEosConfigProvider,
        storeNavigatorProvider,
        offersManagerProvider,
        packageIDProvider);
  }

  /**
   * Builds a presenter from values already at hand and bypasses the providers.
   */
  public static W3OffersCarouselPresenter newW3OffersCarouselPresenter(
      OffersEOSConfig offersEosConfig,
      StoreNavigator storeNavigator,
      W3OffersManager offersManager,
      String packageID) {
    return new W3OffersCarouselPresenter(
        offersEosConfig, storeNavigator, offersManager, packageID);
  }
}
