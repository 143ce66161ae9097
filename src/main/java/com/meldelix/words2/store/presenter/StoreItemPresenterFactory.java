/*
 * Chooses which presenter type represents a store package and builds it with the current user. The
 * checks run in a fixed order: an owned profile frame becomes a toggleable presenter; otherwise an
 * IAP package becomes an IAP presenter; anything else becomes a coin presenter.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.store.view.StoreView;

import javax.inject.Inject;
import com.meldelix.words2.store.ui.IAPStoreItemPresenterFactory;

public class StoreItemPresenterFactory {
    @Inject
    public StoreItemPresenterFactory(InventoryManager inventoryManager, CoinPurchasableStoreItemPresenterFactory coinPurchasableStoreItemPresenterFactory, IUserCenter userCenter, ToggleableStoreItemPresenterFactory toggleableStoreItemPresenterFactory, IAPStoreItemPresenterFactory iapStoreItemPresenterFactory) {
        this.inventoryManager = inventoryManager;
        this.coinPurchasableStoreItemPresenterFactory = coinPurchasableStoreItemPresenterFactory;
        this.userCenter = userCenter;
        this.toggleableStoreItemPresenterFactory = toggleableStoreItemPresenterFactory;
        this.iapStoreItemPresenterFactory = iapStoreItemPresenterFactory;
    }

    InventoryManager inventoryManager;
    CoinPurchasableStoreItemPresenterFactory coinPurchasableStoreItemPresenterFactory;
    IUserCenter userCenter;
    ToggleableStoreItemPresenterFactory toggleableStoreItemPresenterFactory;
    IAPStoreItemPresenterFactory iapStoreItemPresenterFactory;

    public StoreItemPresenter create(com.meldelix.wfframework.economy.Package economyPackage, StoreView.StoreViewContext context) {
        User user;
        try {
            // When no user is available, the stack trace is printed and null is returned, so
            // callers must handle a null presenter.
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // Order matters here. A profile-frame package the user already owns gets the toggleable
        // presenter even if it is also an IAP package. An unowned frame falls through to the IAP
        // or coin checks.
        if (economyPackage.subtab() == StoreSubtab.PROFILE_FRAMES && inventoryManager.hasItem(economyPackage.type())) {
            return toggleableStoreItemPresenterFactory.create(economyPackage,  context, user);
        } else if (economyPackage.isIAP()) {
            return iapStoreItemPresenterFactory.create(economyPackage, true, user);
        } else {
            // Only the CURRENCY_MINI_STORE context marks a coin row as in the mini-store. For
            // example, CHOOSE_FRAME yields a coin presenter with that flag false.
            return coinPurchasableStoreItemPresenterFactory.create(economyPackage, context.equals(StoreView.StoreViewContext.CURRENCY_MINI_STORE), user);
        }
    }
}
