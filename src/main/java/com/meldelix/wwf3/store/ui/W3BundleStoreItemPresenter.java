/*
 * Presents a store bundle through the W3 purchase navigator. The constructor takes that navigator
 * type and hands it, with the shared helpers, the package and the user, to
 * BundleStoreItemPresenter.
 */
package com.meldelix.wwf3.store.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.ui.BundleStoreItemPresenter;
import com.meldelix.words2.store.ui.BundleStoreItemViewHolder;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;

/**
 * A bundle in the W3 store: bought through the W3 purchase flow and shown in the bundle cell.
 */
@AutoFactory
public class W3BundleStoreItemPresenter extends BundleStoreItemPresenter {

    public W3BundleStoreItemPresenter(@Provided W3IAPPurchaseFlowNavigator w3IAPPurchaseFlowNavigator,
                                      @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                      @Provided BonusTagEOSConfig bonusTagConfig,
                                      @Provided ExceptionLogger exceptionLogger,
                                      Package storePackage, User user) {
        // The view holder class is fixed to BundleStoreItemViewHolder here rather than injected,
        // so every instance of this presenter binds to that holder.
        super(w3IAPPurchaseFlowNavigator, currencyTaxonomyHelper, bonusTagConfig, BundleStoreItemViewHolder.class, exceptionLogger, storePackage, user);
    }
}
