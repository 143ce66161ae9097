/*
 * Each create call asks all four providers for a value anew and passes them, in the presenter's
 * parameter order, ahead of the caller's package and user. The factory keeps no presenter and no
 * result of get.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds W3BundleStoreItemPresenter instances from injected providers plus the values the caller passes to create.
 */
public final class W3BundleStoreItemPresenterFactory {
  private final Provider<W3IAPPurchaseFlowNavigator> navigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<BonusTagEOSConfig> bonusTagConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public W3BundleStoreItemPresenterFactory(
      Provider<W3IAPPurchaseFlowNavigator> navigatorProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.bonusTagConfigProvider = bonusTagConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public W3BundleStoreItemPresenter create(Package storePackage, User user) {
    // The order is navigator, taxonomy helper, bonus tag config, exception logger, package, user;
    // storePackage and user are forwarded as given, so a null here reaches the presenter's base
    // class unchanged.
    return new W3BundleStoreItemPresenter(navigatorProvider.get(), taxonomyHelperProvider.get(), bonusTagConfigProvider.get(), exceptionLoggerProvider.get(), storePackage, user);
  }
}
