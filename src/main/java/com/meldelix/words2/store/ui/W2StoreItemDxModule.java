/*
 * Dagger module that names the view holder class used for bundle, regular and toggleable store
 * items, each under its own @Named key and scoped per fragment. It also binds the abstract
 * ToggleableStoreItemPresenterFactory to W2ToggleableStoreItemPresenterFactory by returning the
 * injected object unchanged.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W2StoreItemDxModule {

    @Provides
    @Named(value = "bundle_store_item_viewholder_class")
    @PerFragment
    Class<? extends ViewHolder> provideBundleStoreItemViewHolder() {
        return BundleStoreItemViewHolder.class;
    }

    @Provides
    @Named(value = "store_item_viewholder_class")
    @PerFragment
    Class<? extends ViewHolder> provideStoreItemViewHolder() {
        return StoreItemViewHolder.class;
    }

    @Provides
    @Named(value = "toggleable_store_item_viewholder_class")
    @PerFragment
    Class<? extends ViewHolder> provideToggleableStoreItemViewHolder() {
        return ToggleableStoreItemViewHolder.class;
    }

    /**
     * Unscoped, so each request yields whatever the W2ToggleableStoreItemPresenterFactory binding
     * supplies.
     */
    @Provides
    ToggleableStoreItemPresenterFactory provideToggleableStoreItemPresenterFactory(W2ToggleableStoreItemPresenterFactory factory) {
        return factory;
    }
}
