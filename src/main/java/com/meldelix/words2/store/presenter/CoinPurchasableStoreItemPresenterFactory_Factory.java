/*
 * Dagger factory that yields CoinPurchasableStoreItemPresenterFactory instances from three stored
 * providers. get() builds a new factory on every call and passes the providers themselves, not
 * their values. Resolving the navigators and helper is therefore deferred until that factory's
 * create() runs.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinPurchasableStoreItemPresenterFactory_Factory implements Factory<CoinPurchasableStoreItemPresenterFactory> {
  private final Provider<PurchaseConfirmationDialogNavigator> confirmationNavigatorProvider;

  private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  public CoinPurchasableStoreItemPresenterFactory_Factory(
      Provider<PurchaseConfirmationDialogNavigator> confirmationNavigatorProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    // Java assert statements, so null providers are rejected only when assertions are enabled at
    // runtime.
    assert confirmationNavigatorProvider != null;
    this.confirmationNavigatorProvider = confirmationNavigatorProvider;
    assert purchaseFlowNavigatorProvider != null;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  @Override
  public final CoinPurchasableStoreItemPresenterFactory get() {
    // The arguments go in the target constructor's order (confirmation navigator, purchase flow
    // navigator, taxonomy helper), which differs from the order of that class's fields.
    return new CoinPurchasableStoreItemPresenterFactory(
        confirmationNavigatorProvider, purchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider);
  }

  /**
   * Static entry point for wiring; forwards its three providers unchanged to the constructor.
   */
  public static Factory<CoinPurchasableStoreItemPresenterFactory> create(
      Provider<PurchaseConfirmationDialogNavigator> confirmationNavigatorProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    return new CoinPurchasableStoreItemPresenterFactory_Factory(
        confirmationNavigatorProvider, purchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider);
  }
}
