/*
 * Dagger module that exposes the SharedPreferences passed to its constructor as the singleton
 * binding named offers_version_badging_storage, which its name keeps apart from the offers state
 * binding.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class OffersVersionBadgingDxModule {

    private SharedPreferences preferences;

    public OffersVersionBadgingDxModule(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Provides
    @Singleton
    @Named("offers_version_badging_storage")
    SharedPreferences provideOffersVersionBadgingStorage() {
        return preferences;
    }
}
