/*
 * A Dagger module that supplies the store screen's view holder classes and presenter factories.
 * Three named bindings hand out fixed view holder classes. Two unnamed bindings expose the
 * concrete W3 factories under their base factory types, so any code that injects
 * StoreItemPresenterFactory or ToggleableStoreItemPresenterFactory receives the W3 implementation.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.store.ui.BundleStoreItemViewHolder;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W3StoreItemDxModule
{
    @Provides
    @Named("store_item_viewholder_class")
    @PerFragment
    Class<? extends ViewHolder> provideStoreItemViewHolder()
    {
        return W3StoreItemViewHolder.class;
    }

    @Provides
    @Named("toggleable_store_item_viewholder_class")
    @PerFragment
    Class<? extends ViewHolder> provideToggleStoreItemViewHolder()
    {
        return W3ToggleableStoreItemViewHolder.class;
    }

    @Provides
    @Named("bundle_store_item_viewholder_class")
    @PerFragment
    Class<? extends ViewHolder> provideBundleStoreItemViewHolder()
    {
        return BundleStoreItemViewHolder.class;
    }

    /**
     * There is no scope annotation here, so the returned factory lives as long as the binding that
     * supplies W3StoreItemPresenterFactory.
     */
    @Provides
    StoreItemPresenterFactory bindStoreItemPresenterFactory(W3StoreItemPresenterFactory w3StoreItemPresenterFactory)
    {
        return w3StoreItemPresenterFactory;
    }

    @Provides
    ToggleableStoreItemPresenterFactory bindToggleableStoreItemPresenterFactory(W3ToggleableStoreItemPresenterFactory w3StoreItemPresenterFactory)
    {
        return w3StoreItemPresenterFactory;
    }

}
