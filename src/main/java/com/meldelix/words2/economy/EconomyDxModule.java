/*
 * Hands the economy's SharedPreferences to Dagger under the name economy_shared_preferences, which
 * is the name EconomyStorage injects.
 */
package com.meldelix.words2.economy;

import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Economy bindings: the preferences in which the economy keeps its flags and package catalogue.
 */
@dagger.Module
public class EconomyDxModule {

    final SharedPreferences sharedPreferences;

    public EconomyDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Returns the same constructor-given instance on every call.
     */
    @Singleton
    @Named("economy_shared_preferences")
    @Provides
    SharedPreferences provideSharedPreferencs() {
        return sharedPreferences;
    }
}
