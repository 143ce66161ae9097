/*
 * Creates SettingsNavigator instances for an activity that the caller passes in. The application
 * object is taken from its provider again on every create call.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory for SettingsNavigator.
 */
public final class SettingsNavigatorFactory {
    private final Provider<Words2Application> appProvider;

    @Inject
    public SettingsNavigatorFactory(Provider<Words2Application> appProvider) {
        this.appProvider = appProvider;
    }

    public SettingsNavigator create(Words2UXBaseActivity activity) {
        return new SettingsNavigator(activity, appProvider.get());
    }
}
