/*
 * Exposes a SharedPreferences instance, supplied when the module is built, as a singleton binding
 * named dependency_shared_prefs, so injection sites must use that exact qualifier.
 */
package com.meldelix.words2.dependency;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class DependencyDxModule {
    private SharedPreferences sharedPreferences;

    public DependencyDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Provides
    @Singleton
    @Named("dependency_shared_prefs")
    public SharedPreferences provideDependencySharedPreferences() {
        return sharedPreferences;
    }
}
