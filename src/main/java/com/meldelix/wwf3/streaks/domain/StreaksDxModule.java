/*
 * Dagger module that supplies the private SharedPreferences file "streaks_storage" as a named
 * singleton, opened from the injected application context.
 */
package com.meldelix.wwf3.streaks.domain;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class StreaksDxModule {

    @Provides
    @Named("streaks_storage")
    @Singleton
    SharedPreferences provideSharedPreferences(@Named("application_context") Context context) {
        // MODE_PRIVATE keeps the file readable only by this app, and the same name always maps to
        // the same preferences file.
        return context.getSharedPreferences("streaks_storage", Context.MODE_PRIVATE);
    }


}
