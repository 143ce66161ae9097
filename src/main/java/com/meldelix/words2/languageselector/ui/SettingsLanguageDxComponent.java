/*
 * Dagger subcomponent that fills the language selector fragment's injected fields from the module
 * bound to it.
 */
package com.meldelix.words2.languageselector.ui;

import dagger.Subcomponent;

@Subcomponent(modules = {SettingsLanguageDxModule.class})
public interface SettingsLanguageDxComponent
{
    void inject(W2SettingsLanguageSelectorFragment settingsLanguageFragment);
}
