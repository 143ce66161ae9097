/*
 * Chooses which kind of store item presenter to build for a package and delegates the build to one
 * of three injected factories. The current user is fetched first. An owned toggleable package goes
 * to the toggleable factory with the full view context, and the rest split between the IAP and
 * coin factories, which get only a mini-store flag.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;

public class StoreItemPresenterFactory {

    InventoryManager inventoryManager;
    CoinPurchasableStoreItemPresenterFactory coinPurchasableFactory;
    protected IUserCenter userCenter;
    ToggleableStoreItemPresenterFactory toggleableFactory;
    IAPStoreItemPresenterFactory iapFactory;

    @Inject
    public StoreItemPresenterFactory(InventoryManager inventoryManager, CoinPurchasableStoreItemPresenterFactory coinPurchasableFactory, IUserCenter userCenter,
            ToggleableStoreItemPresenterFactory toggleableFactory, IAPStoreItemPresenterFactory iapFactory) {
        this.inventoryManager = inventoryManager;
        this.coinPurchasableFactory = coinPurchasableFactory;
        this.userCenter = userCenter;
        this.toggleableFactory = toggleableFactory;
        this.iapFactory = iapFactory;
    }

    // Returns null when no user is available
    public StoreItemPresenter create(Package pack, StoreView.StoreViewContext storeViewContext)
    {
        User user = null;

        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            // The exception is only printed, so callers must handle the null result.
            e.printStackTrace();
            return null;
        }

        boolean inMiniStore = storeViewContext.equals(StoreView.StoreViewContext.MINI_STORE);

        // This test runs before isIAP, so an owned toggleable package never reaches the IAP or
        // coin factory; an unowned one falls through, e.g. a TOGGLEABLE package not in inventory
        // with isIAP false goes to the coin factory.
        if(pack.subtab() == StoreSubtab.TOGGLEABLE && inventoryManager.hasItem(pack.type())) {
            return toggleableFactory.create(pack, storeViewContext, user);
        }

        if(pack.isIAP()) {
            return iapFactory.create(pack, inMiniStore, user);
        } else {
            return coinPurchasableFactory.create(pack, inMiniStore, user);
        }
    }
}
