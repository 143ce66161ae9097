/*
 * Dagger module for the store screen that keeps StoreDxModule's constructor state and supplies two
 * bindings of its own. The first is a fragment-scoped StorePresenter built by
 * W3StorePresenterFactory for the module's storeView. The second is W3InventoryItemViewHolder as
 * the inventory row class under the "inventory_item_viewholder_class" name.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.store.ui.StoreDxModule;
import com.meldelix.words2.store.ui.StorePresenter;
import com.meldelix.words2.store.ui.StoreView;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W3StoreDxModule extends StoreDxModule {
    public W3StoreDxModule(StoreView storeView, StoreView.StoreViewContext storeViewContext) {
        super(storeView, storeViewContext);
    }

    @PerFragment
    @Provides
    StorePresenter provideStorePresenter(W3StorePresenterFactory presenterFactory) {
        return presenterFactory.create(storeView);
    }

    @PerFragment
    @Provides
    @Named("inventory_item_viewholder_class")
    @Override
    public Class<? extends ViewHolder> provideInventoryItemViewHolderClass() {
        return W3InventoryItemViewHolder.class;
    }
}
