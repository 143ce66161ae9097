package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory that builds CoinPurchasableStoreItemPresenterFactory from five Providers. get()
 * hands over the Providers themselves rather than their values, so no dependency is resolved until
 * the built factory's create runs. The static create offers the same construction without calling
 * the constructor directly.
 */
public final class CoinPurchasableStoreItemPresenterFactory_Factory implements Factory<CoinPurchasableStoreItemPresenterFactory> {
  private final Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider;

  private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  private final Provider<Class<? extends ViewHolder>> storeItemViewHolderClassProvider;

  /**
   * The constructor only stores the Providers. get passes them on by position, so their order must
   * match the parameter order of CoinPurchasableStoreItemPresenterFactory.
   */
  public CoinPurchasableStoreItemPresenterFactory_Factory(
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<Class<? extends ViewHolder>> storeItemViewHolderClassProvider) {  
    this.purchaseConfirmationDialogNavigatorProvider = purchaseConfirmationDialogNavigatorProvider;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.storeItemViewHolderClassProvider = storeItemViewHolderClassProvider;
  }

  /**
   * Each call returns a new CoinPurchasableStoreItemPresenterFactory. All the instances built by
   * one Factory share the same five Providers.
   */
  @Override
  public CoinPurchasableStoreItemPresenterFactory get() {
    return new CoinPurchasableStoreItemPresenterFactory(purchaseConfirmationDialogNavigatorProvider, purchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, bonusTagEOSConfigProvider, storeItemViewHolderClassProvider);
  }

  /**
   * This static entry point wraps the Providers in a new Factory without resolving any of them. It
   * is equivalent to calling the constructor.
   */
  public static Factory<CoinPurchasableStoreItemPresenterFactory> create(
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<Class<? extends ViewHolder>> storeItemViewHolderClassProvider) {
    return new CoinPurchasableStoreItemPresenterFactory_Factory(purchaseConfirmationDialogNavigatorProvider, purchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, bonusTagEOSConfigProvider, storeItemViewHolderClassProvider);
  }
}
