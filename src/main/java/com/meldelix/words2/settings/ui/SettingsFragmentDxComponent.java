/*
 * Declares the method that fills a SettingsFragment's injected members from the module's bindings.
 */
package com.meldelix.words2.settings.ui;

import dagger.Subcomponent;

/**
 * Subcomponent of one settings screen, built from the module that holds its view.
 */
@Subcomponent(modules = { SettingsDxModule.class })
public interface SettingsFragmentDxComponent {
    void inject(SettingsFragment fragment);
}
