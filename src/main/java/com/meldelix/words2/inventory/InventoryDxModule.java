/*
 * Dagger module that supplies the inventory feature's dependencies. It returns the
 * SharedPreferences passed to its constructor under a fixed name. It builds a new
 * RecyclerViewAdapter around the injected ViewLifecycleListener on each request, takes the
 * inventory database storage from ILocalStorage, and creates a string relay. The storage and the
 * relay are singleton-scoped, so consumers within one component share one instance of each.
 */
package com.meldelix.words2.inventory;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class InventoryDxModule {

    final SharedPreferences sharedPreferences;

    public InventoryDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The preferences in which pending inventory changes wait for the server.
     */
    @Named("inventory_shared_preferences")
    @Provides
    SharedPreferences provideSharedPref() {
        return sharedPreferences;
    }

    @Named("inventory_adapter")
    @Provides
    protected RecyclerViewAdapter provideInventoryRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Singleton
    @Provides
    InventoryDatabaseStorage provideInventoryDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getInventoryStorage();
    }

    @Singleton
    @Named("inventory_persistence_relay")
    @Provides
    Relay<String, String> provideInventoryPersistenceRelay() {
        // A PublishRelay holds no value, so a subscriber only receives strings accepted after it
        // subscribes.
        return PublishRelay.create();
    }
}
