/*
 * Builds ToggleableStoreItemPresenter instances for store packages, adding a BonusTagEOSConfig to
 * the collaborators the parent factory holds. The constructor passes four dependencies to the
 * superclass and keeps only the config itself. create then combines the inherited
 * getInventoryItemActiveUseCase, toggleInventoryItemUseCase, currencyTaxonomyHelper and
 * toggleableViewHolderClass with that config and the package, context and user of the call.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;

public class W2ToggleableStoreItemPresenterFactory extends com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory {
    BonusTagEOSConfig bonusTagEOSConfig;

    @Inject
    public W2ToggleableStoreItemPresenterFactory(final GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                                 final ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                                 final BonusTagEOSConfig bonusTagEOSConfig,
                                                 final CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                                 @Named(value = "toggleable_store_item_viewholder_class") final Class<? extends ViewHolder> storeItemViewHolderClass) {
        super(getInventoryItemActiveUseCase, toggleInventoryItemUseCase, currencyTaxonomyHelper, storeItemViewHolderClass);
        this.bonusTagEOSConfig = bonusTagEOSConfig;
    }

    @Override
    public ToggleableStoreItemPresenter create(com.meldelix.words2.economy.domain.Package aPackage, StoreView.StoreViewContext context, User user) {
        // Each call builds a new presenter, while the use cases, helper, config and view-holder
        // class held by this factory are shared by every presenter it creates.
        return new ToggleableStoreItemPresenter(getInventoryItemActiveUseCase, toggleInventoryItemUseCase, currencyTaxonomyHelper, bonusTagEOSConfig, toggleableViewHolderClass, aPackage, context, user);
    }
}
