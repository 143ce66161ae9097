/*
 * Dagger module that supplies the badge feature's dependencies. It provides a Gson instance named
 * badge_gson, three badge storage objects taken from the injected ILocalStorage, and the
 * SharedPreferences passed to its constructor, under the name badge_shared_prefs. The module
 * instance holds those preferences and builds the Gson lazily, so it has to be constructed with
 * its preferences before a component uses it.
 */
package com.meldelix.words2.badge;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class BadgeDxModule {
    private final SharedPreferences sharedPreferences;
    private Gson gson;

    public BadgeDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Provides
    @Singleton
    @Named("badge_gson")
    public Gson provideGson() {
        // The Gson is built on the first call and cached in the field, so repeated calls on this
        // module return the same instance. WFGsonAdapterFactory's adapters are registered on the
        // builder.
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapterFactory(WFGsonAdapterFactory.create())
                    .create();
        }

        return gson;
    }

    @Provides
    @Singleton
    public BadgeDatabaseStorage provideBadgeDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getBadgeStorage();
    }

    @Provides
    @Singleton
    public BadgeUserDataDatabaseStorage provideBadgeUserDataDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getBadgeUserDataStorage();
    }

    @Provides
    @Singleton
    public BadgeMetaDataDatabaseStorage provideBadgeMetaDataDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getBadgeMetaDataStorage();
    }

    @Provides
    @Singleton
    @Named("badge_shared_prefs")
    public SharedPreferences provideBadgeSharedPreferences() {
        return this.sharedPreferences;
    }
}
