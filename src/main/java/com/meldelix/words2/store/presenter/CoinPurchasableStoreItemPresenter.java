/*
 * Presents a store row for a package bought with coins and starts its purchase. The constructor
 * derives the row's label, icon, quantity and coin cost from the package. purchase() first
 * notifies the attached interactor. It then routes to the confirmation dialog when the row sits in
 * the mini-store, or to the full purchase flow otherwise. Finally it records the selection with
 * the currency taxonomy helper.
 */
package com.meldelix.words2.store.presenter;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.CurrencyType;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.ui.StoreItemCost;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;

@AutoFactory
public class CoinPurchasableStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter.Interactor> {
    private final PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final PurchaseFlowNavigator purchaseFlowNavigator;

    public CoinPurchasableStoreItemPresenter(@Provided PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator,
                                             @Provided PurchaseFlowNavigator purchaseFlowNavigator,
                                             @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                             com.meldelix.wfframework.economy.Package economyPackage,
                                             boolean fromMiniStore,
                                             User user) {
        // Quantity comes from the first product of the package, so a package with an empty product
        // list throws here. The cost pairs CurrencyType.COIN with the package's coin price.
        super(economyPackage.type().getStoreDisplayNameResource(),
                economyPackage.thumbnailImage(),
                ((Product) economyPackage.products().get(0)).quantity(),
                new StoreItemCost(CurrencyType.COIN, economyPackage.coinCost()),
                economyPackage, user);

        this.purchaseConfirmationDialogNavigator = purchaseConfirmationDialogNavigator;
        this.purchaseFlowNavigator = purchaseFlowNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        // Set after super() because the base constructor takes no mini-store flag; the base
        // setInMiniStore can still change it later.
        this.inMiniStore = fromMiniStore;
    }

    @Override
    public void purchase() {
        // The interactor is notified only while the reference exists and still yields an
        // interactor.
        if (interactorReference != null && interactorReference.get() != null) {
            interactorReference.get().onPurchase();
        }

        // In the mini-store, the purchase goes through the confirmation dialog with the package's
        // own type as miniStoreItemType. Outside it, the full purchase flow runs with that type
        // set to null. Both paths keep showMiniStore false and the default transition.
        if (inMiniStore) {
            PurchaseFlowNavigator$PurchaseFlowData data = PurchaseFlowNavigator$PurchaseFlowData.builder()
                    .setToPurchase(this.economyPackage)
                    .setShowMiniStore(false)
                    .setMiniStoreItemType(this.economyPackage.type())
                    .build();
            this.purchaseConfirmationDialogNavigator.execute(data);
        } else {
            PurchaseFlowNavigator$PurchaseFlowData data = PurchaseFlowNavigator$PurchaseFlowData.builder()
                    .setToPurchase(this.economyPackage)
                    .setShowMiniStore(false)
                    .setMiniStoreItemType(null)
                    .build();
            this.purchaseFlowNavigator.execute(data);
        }

        // Runs after navigation on both paths and reports whether the selection came from the
        // mini-store.
        this.currencyTaxonomyHelper.trackPackageSelected(this.inMiniStore, this.economyPackage);
    }
}
