/*
 * Presents one store package priced in coins and starts its purchase on request. The constructor
 * derives the fields handed to StoreItemPresenter from the package: its type's store name
 * resource, its thumbnail, the first product's quantity, and a coin-denominated StoreItemCost.
 * purchase() first notifies an attached Interactor, then sends the package either to the
 * confirmation dialog or to the full purchase flow, depending on inMiniStore. Finally it records
 * the selection with CurrencyTaxonomyHelper. Instances come from
 * CoinPurchasableStoreItemPresenterFactory.
 */
package com.meldelix.words2.store.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.CurrencyType;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Named;

@AutoFactory
public class CoinPurchasableStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter.Interactor> {

    /**
     * purchase() chooses between these two navigators: the confirmation dialog inside the mini
     * store, the purchase flow everywhere else.
     */
    private final PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator;
    private final PurchaseFlowNavigator              purchaseFlowNavigator;
    private final CurrencyTaxonomyHelper             currencyTaxonomyHelper;

    private BonusTagEOSConfig bonusTagEOSConfig;

    public CoinPurchasableStoreItemPresenter(@Provided PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator,
                                             @Provided PurchaseFlowNavigator              purchaseFlowNavigator,
                                             @Provided CurrencyTaxonomyHelper             currencyTaxonomyHelper,
                                             @Provided BonusTagEOSConfig                  bonusTagEOSConfig,
                                             @Named("store_item_viewholder_class") @Provided Class<? extends ViewHolder> storeItemViewHolderClass,
                                                      com.meldelix.words2.economy.domain.Package package_,
                                                      boolean                             inMiniStore,
                                                      User                                user) {
        // For example, a package whose first product has quantity 5 and whose coinCost() is 200 is
        // displayed with quantity 5 and StoreItemCost(COIN, 200). The quantities of any later
        // products are not shown.
        super(package_.type().getStoreDisplayNameResource(),
                package_.thumbnailImage(),
                package_.products().get(0).quantity(),
                new StoreItemCost(CurrencyType.COIN, package_.coinCost()),
                package_,
                bonusTagEOSConfig,
                user,
                storeItemViewHolderClass);
        this.purchaseConfirmationDialogNavigator = purchaseConfirmationDialogNavigator;
        this.purchaseFlowNavigator = purchaseFlowNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.bonusTagEOSConfig = bonusTagEOSConfig;
        // This flag is fixed for the presenter's lifetime. It picks the navigator in purchase()
        // and is also reported to the taxonomy helper.
        this.inMiniStore = inMiniStore;
    }

    @Override
    public void purchase() {
        // The Interactor is optional. Both the holder and its referent are checked, so the
        // purchase continues even when no listener is attached.
        if (mInteractor != null && mInteractor.get() != null) {
            mInteractor.get().onPurchase();
        }

        // Inside the mini store, the confirmation dialog receives the package's type as the
        // mini-store item type. Both branches pass showMiniStore false.
        if (inMiniStore) {
            PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData =
                    PurchaseFlowNavigator.PurchaseFlowData.builder()
                            .setToPurchase(itemPackage)
                            .setShowMiniStore(false)
                            .setMiniStoreItemType(itemPackage.type())
                            .setStoreViewContext(storeViewContext)
                            .build();
            purchaseConfirmationDialogNavigator.execute(purchaseFlowData);
        } else {
            // Outside the mini store, the full purchase flow runs with no mini-store item type.
            PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData =
                    PurchaseFlowNavigator.PurchaseFlowData.builder()
                            .setToPurchase(itemPackage)
                            .setShowMiniStore(false)
                            .setMiniStoreItemType(null)
                            .setStoreViewContext(storeViewContext)
                            .build();
            purchaseFlowNavigator.execute(purchaseFlowData);
        }

        // Tracking runs after either navigator's execute returns, with the same inMiniStore flag
        // that chose the branch.
        currencyTaxonomyHelper.trackPackageSelected(inMiniStore, itemPackage);
    }

    /**
     * Callback told about a purchase before any navigation starts.
     */
    public interface Interactor {
        void onPurchase();
    }

}
