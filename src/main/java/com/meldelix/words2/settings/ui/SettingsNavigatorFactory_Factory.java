/*
 * Supplies a SettingsNavigatorFactory for injection. Each get wraps the same application provider
 * in a new factory without calling it, so the application is only fetched when
 * SettingsNavigatorFactory.create runs.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNavigatorFactory_Factory implements Factory<SettingsNavigatorFactory> {
    private final Provider<Words2Application> appProvider;

    public SettingsNavigatorFactory_Factory(Provider<Words2Application> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public SettingsNavigatorFactory get() {
        return new SettingsNavigatorFactory(appProvider);
    }

    public static Factory<SettingsNavigatorFactory> create(Provider<Words2Application> appProvider) {
        return new SettingsNavigatorFactory_Factory(appProvider);
    }
}
