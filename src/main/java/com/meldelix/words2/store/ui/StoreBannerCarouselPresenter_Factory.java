/*
 * Creates StoreBannerCarouselPresenter instances for Dagger from six providers. get() takes one
 * value from each and passes them to the presenter's constructor in this order: isTablet, banner
 * config, offers config, bundle manager, economy manager, exception logger. Because the
 * presenter's constructor calls refresh(), every get() also reads StoreBannerEOSConfig and builds
 * the banner list at once. The static create method does the same job as the constructor.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreBannerCarouselPresenter_Factory implements Factory<StoreBannerCarouselPresenter> {
  /**
   * Provides a boxed Boolean for the "is_tablet" binding; get() unboxes it, which throws
   * NullPointerException if the provider returns null.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;

  private final Provider<OffersEOSConfig> offersEOSConfigProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public StoreBannerCarouselPresenter_Factory(Provider<Boolean> isTabletProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<OffersEOSConfig> offersEOSConfigProvider, Provider<BundleManager> bundleManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.isTabletProvider = isTabletProvider;
    this.storeBannerEOSConfigProvider = storeBannerEOSConfigProvider;
    this.offersEOSConfigProvider = offersEOSConfigProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public StoreBannerCarouselPresenter get() {
    // Each call builds a new presenter, and through its constructor a new banner list and a new
    // rotation check.
    return new StoreBannerCarouselPresenter(
        isTabletProvider.get(),
        storeBannerEOSConfigProvider.get(),
        offersEOSConfigProvider.get(),
        bundleManagerProvider.get(),
        economyManagerProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface, and its parameter order matches the
   * constructor's.
   */
  public static Factory<StoreBannerCarouselPresenter> create(
      Provider<Boolean> isTabletProvider, Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<OffersEOSConfig> offersEOSConfigProvider, Provider<BundleManager> bundleManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new StoreBannerCarouselPresenter_Factory(
        isTabletProvider,
        storeBannerEOSConfigProvider,
        offersEOSConfigProvider,
        bundleManagerProvider,
        economyManagerProvider,
        exceptionLoggerProvider);
  }
}
