/*
 * Keeps the application context it was injected with and builds a new Words2UserPreferences around
 * it on every create call.
 */
package com.meldelix.words2.userpreferences.data;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Makes the game's user preferences on the application context.
 */
@Singleton
public class Words2UserPreferencesFactory {

    private final Context context;

    @Inject
    public Words2UserPreferencesFactory(@Named("application_context") Context context) {
        this.context = context;
    }

    /**
     * Nothing is cached, so two calls give two separate preference objects over the same context.
     */
    public Words2UserPreferences create() {
        return new Words2UserPreferences(context);
    }
}
