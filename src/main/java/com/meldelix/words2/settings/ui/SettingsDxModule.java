/*
 * Gives the settings subcomponent the one fragment passed in, both as its SettingsView and,
 * through its host activity, as a Words2UXBaseActivity.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the settings fragment, as the settings view, and the activity that hosts it.
 */
@Module
public class SettingsDxModule {

    private final SettingsFragment fragment;

    public SettingsDxModule(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    SettingsView provideView() {
        return fragment;
    }

    /**
     * Read when the object graph is built, so the fragment must be attached by then.
     */
    @Provides
    Words2UXBaseActivity provideActivity() {
        // A null activity, which happens when the fragment is detached, passes the cast as null.
        // An activity of any other type throws ClassCastException.
        return (Words2UXBaseActivity) fragment.getActivity();
    }
}
