/*
 * Supplies Words2UserPreferences to Dagger by calling the module's instance method
 * provideWords2UserPreferences() each time get() runs.
 */
package com.meldelix.words2;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWords2UserPreferencesFactory implements Factory<Words2UserPreferences> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideWords2UserPreferencesFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Words2UserPreferences get() {
        // checkNotNull rejects a null result with this message instead of letting it reach the
        // consumer.
        return Preconditions.checkNotNull(proxyProvideWords2UserPreferences(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UserPreferences> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideWords2UserPreferencesFactory(module);
    }

    /**
     * Static form of the call, usable without a factory object; get() delegates here.
     */
    public static Words2UserPreferences proxyProvideWords2UserPreferences(Words2AppDxModule instance) {
        return instance.provideWords2UserPreferences();
    }
}
