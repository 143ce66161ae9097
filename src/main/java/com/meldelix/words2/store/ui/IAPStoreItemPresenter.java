/*
 * Builds a store-item presenter for a package bought through IAP. The constructor derives the
 * display name, thumbnail, first product's quantity and an IAP cost from the package. purchase()
 * turns a tap into PurchaseFlowData and hands it to IAPPurchaseFlowNavigator. Whether the item
 * sits in the mini store decides which PurchaseFlowData is built, and it also goes to selection
 * tracking.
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

/**
 * Specializes StoreItemPresenter for IAP purchases, adding the {@link IAPPurchaseFlowNavigator} as required dependency.
 */
@AutoFactory
public class IAPStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter.Interactor> {
    protected final IAPPurchaseFlowNavigator purchaseFlowNavigator;

    private CurrencyTaxonomyHelper taxonomyHelper;

    public IAPStoreItemPresenter(
            @Provided IAPPurchaseFlowNavigator purchaseFlowNavigator,
            @Provided CurrencyTaxonomyHelper taxonomyHelper,
            @Provided BonusTagEOSConfig bonusTagEOSConfig,
            @Named("store_item_viewholder_class") @Provided Class<? extends ViewHolder> viewHolderClass,
            com.meldelix.words2.economy.domain.Package item,
            boolean isMiniStore,
            User user
    ) {
        // The package needs at least one product, since the quantity shown is taken from the first
        // one; an empty list throws before the presenter exists. The cost pairs the IAP currency
        // type with the package's localized cost.
        super(
                item.type().getStoreDisplayNameResource(),
                item.thumbnailImage(),
                item.products().get(0).quantity(),
                new StoreItemCost(CurrencyType.IAP, item.localizedCost()),
                item,
                bonusTagEOSConfig,
                user,
                viewHolderClass
        );
        this.inMiniStore = isMiniStore;
        this.purchaseFlowNavigator = purchaseFlowNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    /**
     * Called every time an IAP item is selected. Notifies the interactor, then starts the purchase flow via the
     * navigator and tracks the selection.
     */
    @Override
    public void purchase() {

        // Notifying the interactor is skipped when either the reference or its target is missing;
        // the purchase still goes ahead.
        if (this.mInteractor != null && this.mInteractor.get() != null) {
            this.mInteractor.get().onPurchase();
        }
        // Both branches pass false to setShowMiniStore, but the navigator decides from
        // miniStoreItemType instead. That is the package's own type inside the mini store and null
        // otherwise, so only mini-store purchases return to a mini store afterwards.
        PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData = this.inMiniStore
                ? PurchaseFlowNavigator.PurchaseFlowData.builder().setToPurchase(this.itemPackage).setShowMiniStore(false).setMiniStoreItemType(this.itemPackage.type()).setFromMiniStoreItemType(this.itemType).setStoreViewContext(this.storeViewContext).build()
                : PurchaseFlowNavigator.PurchaseFlowData.builder().setToPurchase(this.itemPackage).setShowMiniStore(false).setMiniStoreItemType(null).setStoreViewContext(this.storeViewContext).build();

        this.purchaseFlowNavigator.execute(purchaseFlowData);
        // Recorded after execute returns, so the selection is tracked even when the navigator
        // found no Activity and showed nothing.
        this.taxonomyHelper.trackPackageSelected(this.inMiniStore, this.itemPackage);
    }
}
