/*
 * Dagger module that exposes the SharedPreferences passed to its constructor as the singleton
 * binding named offers_state_storage; it creates no preferences of its own.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class OffersDxModule {

    private SharedPreferences preferences;

    public OffersDxModule(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Provides
    @Singleton
    @Named("offers_state_storage")
    SharedPreferences provideOffersStateStorage() {
        return preferences;
    }
}
