/*
 * Presents a store row for a package bought through an in-app purchase and starts that purchase.
 * Label, icon and quantity come from the package as in the coin row, but the cost shows the
 * package's localized price string. purchase() notifies the interactor, builds PurchaseFlowData
 * and always hands it to the IAP purchase flow navigator, then records the selection.
 */
package com.meldelix.words2.store.presenter;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.CurrencyType;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.ui.StoreItemCost;
import com.meldelix.words2.store.navigator.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;

@AutoFactory
public class IAPStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter.Interactor> {
    private final IAPPurchaseFlowNavigator iapPurchaseFlowNavigator;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public IAPStoreItemPresenter(@Provided IAPPurchaseFlowNavigator iapPurchaseFlowNavigator,
                                 @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                 com.meldelix.wfframework.economy.Package economyPackage,
                                 boolean fromMiniStore,
                                 User user) {
        // Only the first product's quantity is shown, so an empty product list throws here.
        super(economyPackage.type().getStoreDisplayNameResource(),
                economyPackage.thumbnailImage(),
                ((Product) economyPackage.products().get(0)).quantity(),
                new StoreItemCost(CurrencyType.IAP, economyPackage.localizedCost()),
                economyPackage, user);

        this.inMiniStore = fromMiniStore;
        this.iapPurchaseFlowNavigator = iapPurchaseFlowNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void purchase() {
        if (interactorReference != null && interactorReference.get() != null) {
            interactorReference.get().onPurchase();
        }

        // Inside the mini-store, the data names the package type as miniStoreItemType and also
        // carries inventoryItemType. That value is null unless setFromInventoryItemType was called
        // earlier. Outside the mini-store, miniStoreItemType is null and fromMiniStoreItemType is
        // never set.
        PurchaseFlowNavigator$PurchaseFlowData data = inMiniStore ?
                PurchaseFlowNavigator$PurchaseFlowData.builder()
                        .setToPurchase(this.economyPackage)
                        .setShowMiniStore(false)
                        .setMiniStoreItemType(this.economyPackage.type())
                        .setFromMiniStoreItemType(this.inventoryItemType)
                        .build() :
                PurchaseFlowNavigator$PurchaseFlowData.builder()
                        .setToPurchase(this.economyPackage)
                        .setShowMiniStore(false)
                        .setMiniStoreItemType(null)
                        .build();

        this.iapPurchaseFlowNavigator.execute(data);

        // Tracking happens after the navigator call, whichever branch was taken.
        this.currencyTaxonomyHelper.trackPackageSelected(this.inMiniStore, this.economyPackage);
    }
}
