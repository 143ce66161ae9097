/*
 * Builds a SettingsNavigator when both constructor arguments come from injection. It fetches the
 * activity and the application from their providers on every get, so each call returns a new
 * navigator.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    private final Provider<Words2Application> appProvider;

    public SettingsNavigator_Factory(
            Provider<Words2UXBaseActivity> activityProvider,
            Provider<Words2Application> appProvider) {
        this.activityProvider = activityProvider;
        this.appProvider = appProvider;
    }

    @Override
    public SettingsNavigator get() {
        // The argument order matches the constructor: activity first, then the application.
        return new SettingsNavigator(activityProvider.get(), appProvider.get());
    }

    public static Factory<SettingsNavigator> create(
            Provider<Words2UXBaseActivity> activityProvider,
            Provider<Words2Application> appProvider) {
        return new SettingsNavigator_Factory(activityProvider, appProvider);
    }
}
