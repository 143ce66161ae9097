/*
 * Dagger factory for DefaultConfigManager: create() wraps two providers, and get() pulls the
 * application Context and the software name from them and builds the manager.
 * newDefaultConfigManager builds one straight from the two values, with no providers involved.
 */
package com.meldelix.words2.config.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultConfigManager_Factory implements Factory<DefaultConfigManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<String> softwareNameProvider;

  public DefaultConfigManager_Factory(Provider<Context> appContextProvider,
      Provider<String> softwareNameProvider) {
    this.appContextProvider = appContextProvider;
    this.softwareNameProvider = softwareNameProvider;
  }

  @Override
  public DefaultConfigManager get() {
    // Asks both providers on every call and returns a new instance; this factory keeps none.
    return new DefaultConfigManager(appContextProvider.get(), softwareNameProvider.get());
  }

  public static Factory<DefaultConfigManager> create(Provider<Context> appContextProvider,
      Provider<String> softwareNameProvider) {
    return new DefaultConfigManager_Factory(appContextProvider, softwareNameProvider);
  }

  public static DefaultConfigManager newDefaultConfigManager(Context appContext, String softwareName) {
    return new DefaultConfigManager(appContext, softwareName);
  }
}
