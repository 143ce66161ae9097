/*
 * Chooses which presenter builds a store item for a package. A multi-product package can become an
 * offer presenter or a bundle presenter. Everything else, including multi-product packages that
 * neither manager accepts, falls back to the base factory's create. Offer and bundle presenters
 * need the current user from IUserCenter; a missing user is logged to ExceptionLogger, and the
 * method returns null instead of a presenter.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.CoinPurchasableStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.IAPStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;
import com.meldelix.wwf3.store.ui.offers.W3OffersStoreItemPresenterFactory;

import javax.inject.Inject;

public class W3StoreItemPresenterFactory extends StoreItemPresenterFactory {
    /**
     * These collaborators are not passed to the base factory and are read only in the
     * multi-product branches of create.
     */
    private W3BundleStoreItemPresenterFactory bundleFactory;
    private W3OffersStoreItemPresenterFactory offersFactory;
    private BundleManager bundleManager;
    private W3OffersManager offersManager;
    private ExceptionLogger exceptionLogger;

    @Inject
    public W3StoreItemPresenterFactory(InventoryManager inventoryManager,
                                       BundleManager bundleManager,
                                       CoinPurchasableStoreItemPresenterFactory coinPurchasableStoreItemPresenterFactory,
                                       W3BundleStoreItemPresenterFactory bundleFactory,
                                       W3OffersStoreItemPresenterFactory offersFactory,
                                       IUserCenter userCenter,
                                       W3OffersManager offersManager,
                                       ToggleableStoreItemPresenterFactory toggleableStoreItemPresenterFactory,
                                       IAPStoreItemPresenterFactory iapStoreItemPresenterFactory,
                                       ExceptionLogger exceptionLogger)

    {
        super(inventoryManager,
                coinPurchasableStoreItemPresenterFactory,
                userCenter,
                toggleableStoreItemPresenterFactory,
                iapStoreItemPresenterFactory);
        // userCenter is not declared in this class, so this line writes the inherited field that
        // create reads. It holds the same object that is handed to super.
        this.userCenter = userCenter;
        this.bundleFactory = bundleFactory;
        this.bundleManager = bundleManager;
        this.offersManager = offersManager;
        this.exceptionLogger = exceptionLogger;
        this.offersFactory = offersFactory;
    }

    @Override
    public StoreItemPresenter create(com.meldelix.words2.economy.domain.Package pack, StoreView.StoreViewContext context) {
        // Example: a package with one product goes straight to super.create. Only packages with
        // two or more products are considered for the offer and bundle paths.
        if (pack.products().size() > 1) {
            // The offers identifier is checked before the bundle check. An offers package that
            // processAndCheckIfShouldShowPackageAsOffer rejects therefore goes to super.create and
            // is never tested by bundleManager.
            if (EconomyUtils.isOffersPackage(pack.packageIdentifier())) {
                if (offersManager.processAndCheckIfShouldShowPackageAsOffer(pack)) {
                    User user;
                    try {
                        user = userCenter.getUser();
                    } catch (UserNotFoundException e) {
                        exceptionLogger.caughtException(e);
                        // Callers must cope with a null presenter here, because the exception is
                        // logged and not rethrown.
                        return null;
                    }
                    return offersFactory.create(pack, user);
                }
            } else if (bundleManager.shouldShowPackage(pack)) {
                User user;
                try {
                    user = userCenter.getUser();
                } catch (UserNotFoundException e) {
                    // This handles a missing user the same way as the offers branch: the exception
                    // is logged and null is returned.
                    exceptionLogger.caughtException(e);
                    return null;
                }
                return bundleFactory.create(pack, user);
            }
        }

        return super.create(pack, context);
    }
}
