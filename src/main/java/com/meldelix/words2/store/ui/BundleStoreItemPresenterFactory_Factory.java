/*
 * Dagger Factory for BundleStoreItemPresenterFactory that keeps providers for the five
 * dependencies marked @Provided on the BundleStoreItemPresenter constructor. The Package and User
 * parameters are not among them; under AutoFactory they stay as arguments supplied on each create
 * call. Each get builds a new BundleStoreItemPresenterFactory holding these same providers.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleStoreItemPresenterFactory_Factory implements Factory<BundleStoreItemPresenterFactory> {
  private final Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  /**
   * The view holder class is injected rather than fixed. The presenter constructor takes it under
   * the name "bundle_store_item_viewholder_class", so the binding for that name decides which
   * holder renders bundles.
   */
  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public BundleStoreItemPresenterFactory_Factory(
      Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.iapPurchaseFlowNavigatorProvider = iapPurchaseFlowNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public BundleStoreItemPresenterFactory get() {
    // The providers are passed on unresolved, so this call obtains none of their dependencies.
    return new BundleStoreItemPresenterFactory(iapPurchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, bonusTagEOSConfigProvider, viewHolderClassProvider, exceptionLoggerProvider);
  }

  /**
   * Static helper that only constructs this factory with the given providers.
   */
  public static Factory<BundleStoreItemPresenterFactory> create(
      Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new BundleStoreItemPresenterFactory_Factory(iapPurchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, bonusTagEOSConfigProvider, viewHolderClassProvider, exceptionLoggerProvider);
  }
}
