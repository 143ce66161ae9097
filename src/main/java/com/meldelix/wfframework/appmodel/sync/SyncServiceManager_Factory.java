/*
 * Creates a SyncServiceManager for Dagger from a ConfigManager provider.
 */
package com.meldelix.wfframework.appmodel.sync;

import com.meldelix.toybox.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncServiceManager_Factory implements Factory<SyncServiceManager> {
  private final Provider<ConfigManager> configManagerProvider;

  public SyncServiceManager_Factory(  Provider<ConfigManager> configManagerProvider) {  
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final SyncServiceManager get() {  
    // Builds a new instance on every call, taking a fresh value from the provider each time. No
    // instance is cached here.
    return new SyncServiceManager(configManagerProvider.get());
  }

  public static Factory<SyncServiceManager> create(  Provider<ConfigManager> configManagerProvider) { 
    return new SyncServiceManager_Factory(configManagerProvider);
  }
}
