/*
 * Creates W3OffersStoreItemPresenter objects. Each create call asks all seven providers for a
 * value and passes them, followed by the caller's package and user, to the presenter constructor.
 * Nothing is cached, so the presenter receives whatever each binding supplies at that moment.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds W3OffersStoreItemPresenter instances from injected providers plus the values the caller passes to create.
 */
public final class W3OffersStoreItemPresenterFactory {
  private final Provider<W3IAPPurchaseFlowNavigator> navigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<BonusTagEOSConfig> bonusTagConfigProvider;
  private final Provider<OffersEOSConfig> offersConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ImageLoaderManager> imageLoaderProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesProvider;

  /**
   * Stores the providers without calling get, so none of the seven dependencies is created until
   * create runs.
   */
  @Inject
  public W3OffersStoreItemPresenterFactory(Provider<W3IAPPurchaseFlowNavigator> navigatorProvider, Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider, Provider<BonusTagEOSConfig> bonusTagConfigProvider, Provider<OffersEOSConfig> offersConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<SoloSeriesRequestProvider> soloSeriesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.bonusTagConfigProvider = bonusTagConfigProvider;
    this.offersConfigProvider = offersConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.soloSeriesProvider = soloSeriesProvider;
  }

  public W3OffersStoreItemPresenter create(Package storePackage, User user) {
    // Argument order is navigator, currency taxonomy helper, bonus tag config, offers config,
    // exception logger, image loader, solo series request provider, then package and user.
    // Compared with W3BundleStoreItemPresenterFactory, the offers config sits fourth and two more
    // dependencies follow the logger.
    return new W3OffersStoreItemPresenter(navigatorProvider.get(), taxonomyHelperProvider.get(), bonusTagConfigProvider.get(), offersConfigProvider.get(), exceptionLoggerProvider.get(), imageLoaderProvider.get(), soloSeriesProvider.get(), storePackage, user);
  }
}
