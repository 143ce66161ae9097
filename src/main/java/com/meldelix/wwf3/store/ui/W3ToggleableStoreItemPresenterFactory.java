/*
 * Creates W3ToggleableStoreItemPresenter instances for store packages. Dagger injects the use
 * cases, the currency helper, the bonus tag config and the view holder class named
 * toggleable_store_item_viewholder_class. The base factory receives all of these except the bonus
 * config, which this subclass stores itself. Each create call combines those shared objects with a
 * per-call package, view context and user.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;

public class W3ToggleableStoreItemPresenterFactory extends ToggleableStoreItemPresenterFactory {

  /**
   * Package-private and non-final; set once in the constructor and read by every create call.
   */
  BonusTagEOSConfig bonusTagEOSConfig;

  @Inject
  public W3ToggleableStoreItemPresenterFactory(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                               ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                               BonusTagEOSConfig bonusTagEOSConfig,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                               @Named("toggleable_store_item_viewholder_class")
                                               Class<? extends ViewHolder> inventoryItemViewHolderCls) {
    // The base constructor takes no bonus tag config, so this subclass has to keep it in its own
    // field.
    super(getInventoryItemActiveUseCase, toggleInventoryItemUseCase, currencyTaxonomyHelper, inventoryItemViewHolderCls);
    this.bonusTagEOSConfig = bonusTagEOSConfig;
  }

  @Override
  public W3ToggleableStoreItemPresenter create(com.meldelix.words2.economy.domain.Package storePackage,
                                             StoreView.StoreViewContext storeViewContext,
                                             User user) {
    // Argument order differs from this class's constructor: the presenter takes
    // currencyTaxonomyHelper before bonusTagEOSConfig, and toggleableViewHolderClass is a field of
    // the base factory.
    return new W3ToggleableStoreItemPresenter(getInventoryItemActiveUseCase,
        toggleInventoryItemUseCase, currencyTaxonomyHelper, this.bonusTagEOSConfig,
        toggleableViewHolderClass, storePackage, storeViewContext, user);
  }
}
