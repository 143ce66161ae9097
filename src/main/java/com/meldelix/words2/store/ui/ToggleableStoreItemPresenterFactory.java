/*
 * Base for factories that build ToggleableStoreItemPresenter objects. It holds the two inventory
 * use cases, the tracking helper and the view holder class that every presenter needs. create is
 * left to a subclass, which supplies the per-package arguments.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.user.data.User;

import javax.inject.Named;

public abstract class ToggleableStoreItemPresenterFactory {
    protected GetInventoryItemActiveUseCase getInventoryItemActiveUseCase;

    protected ToggleInventoryItemUseCase toggleInventoryItemUseCase;

    protected CurrencyTaxonomyHelper currencyTaxonomyHelper;

    /**
     * Injected under the name toggleable_store_item_viewholder_class, which W2StoreItemDxModule
     * binds to ToggleableStoreItemViewHolder.class.
     */
    protected Class<? extends ViewHolder> toggleableViewHolderClass;

    public ToggleableStoreItemPresenterFactory(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                               ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                               @Named(value = "toggleable_store_item_viewholder_class")
                                                   Class<? extends ViewHolder> toggleableViewHolderClass) {

        this.getInventoryItemActiveUseCase = getInventoryItemActiveUseCase;
        this.toggleInventoryItemUseCase = toggleInventoryItemUseCase;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.toggleableViewHolderClass = toggleableViewHolderClass;
    }

    /**
     * Subclasses receive the package, the view context and the user on each call. The package
     * needs at least one product, since the presenter's constructor reads products().get(0).
     */
    abstract public ToggleableStoreItemPresenter create(com.meldelix.words2.economy.domain.Package itemPackage,
                                                        StoreView.StoreViewContext storeViewContext,
                                                        User user);
}
