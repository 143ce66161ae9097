/*
 * Dagger subcomponent joining SchedulersDxModule with SettingsDxModule; inject fills the fields of
 * the W3SettingsFragment passed in.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

/**
 * Object graph of one settings screen: its presenter, sections and their rows.
 */
@Subcomponent(modules = {SchedulersDxModule.class, SettingsDxModule.class})
public interface W3SettingsFragmentDxComponent {
    void inject(W3SettingsFragment fragment);
}
