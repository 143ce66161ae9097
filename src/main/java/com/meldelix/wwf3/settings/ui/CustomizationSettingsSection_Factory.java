/*
 * Lets Dagger build `CustomizationSettingsSection` from one stored provider. Each `get()` asks it
 * for the enabled languages presenter and builds a new section.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.languageselector.ui.EnabledLanguagesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizationSettingsSection_Factory implements Factory<CustomizationSettingsSection>
{
    private final Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider;
    
    public CustomizationSettingsSection_Factory(final Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider) {
        super();
        this.enabledLanguagesSettingsPresenterProvider = enabledLanguagesSettingsPresenterProvider;
    }
    
    /**
     * Returns a new factory around the provider on each call.
     */
    public static Factory<CustomizationSettingsSection> create(final Provider<EnabledLanguagesSettingsPresenter> provider) {
        return new CustomizationSettingsSection_Factory(provider);
    }
    
    @Override
    public CustomizationSettingsSection get() {
        // A new section per call; whether it shares a presenter with earlier sections depends on
        // the provider.
        return new CustomizationSettingsSection(this.enabledLanguagesSettingsPresenterProvider.get());
    }
}
