/*
 * Dagger module for the store screen that keeps the store view passed in and supplies three
 * separate RecyclerViewAdapter instances, told apart by name.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Module
public class StoreDxModule {

    /**
     * Package-private so the provider classes in this package can read the view straight from the
     * module.
     */
    StoreView storeView;

    public StoreDxModule(StoreView storeView) {
        this.storeView = storeView;
    }

    @Provides
    @Named("store_adapter")
    @Singleton
    static RecyclerViewAdapter storeRecyclerViewAdapter() {
        return new RecyclerViewAdapter();
    }

    @Provides
    @Named("inventory_adapter")
    @Singleton
    static RecyclerViewAdapter inventoryRecyclerViewAdapter() {
        return new RecyclerViewAdapter();
    }

    @Provides
    @Named("store_banner_adapter")
    @Singleton
    static RecyclerViewAdapter storeBannerRecyclerViewAdapter() {
        return new RecyclerViewAdapter();
    }
}
