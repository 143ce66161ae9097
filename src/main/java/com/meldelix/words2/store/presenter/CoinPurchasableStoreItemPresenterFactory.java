/*
 * Creates CoinPurchasableStoreItemPresenter objects by combining injected providers for the
 * confirmation navigator, purchase flow navigator and taxonomy helper with per-row arguments
 * supplied by the caller.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;

public final class CoinPurchasableStoreItemPresenterFactory {
    private final javax.inject.Provider<PurchaseConfirmationDialogNavigator> confirmationNavigatorProvider;
    private final javax.inject.Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
    private final javax.inject.Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;

    /**
     * Providers are kept rather than values, so nothing is resolved until create() is called.
     */
    @javax.inject.Inject
    public CoinPurchasableStoreItemPresenterFactory(final javax.inject.Provider<PurchaseConfirmationDialogNavigator> confirmationNavigatorProvider,
                                                    final javax.inject.Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
                                                    final javax.inject.Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
        this.confirmationNavigatorProvider = confirmationNavigatorProvider;
        this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
        this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    }

    /**
     * Each call asks every provider for a value, so a new presenter gets whatever instances the
     * providers hand out at that moment. inMiniStore becomes the presenter's fromMiniStore flag,
     * and the argument order matches the presenter constructor.
     */
    public final CoinPurchasableStoreItemPresenter create(com.meldelix.wfframework.economy.Package economyPackage, boolean inMiniStore, User user) {
        return new CoinPurchasableStoreItemPresenter(this.confirmationNavigatorProvider.get(), this.purchaseFlowNavigatorProvider.get(), this.currencyTaxonomyHelperProvider.get(), economyPackage, inMiniStore, user);
    }
}
