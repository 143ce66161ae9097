/*
 * Dagger factory for EntryNotifEOSConfig: get() builds a new config from the provider's EOS
 * manager, and newEntryNotifEOSConfig builds one from a manager given directly. The @Singleton on
 * the config is kept by a scoping component, not by this factory.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifEOSConfig_Factory implements Factory<EntryNotifEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public EntryNotifEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public EntryNotifEOSConfig get() {
    return new EntryNotifEOSConfig(eosManagerProvider.get());
  }

  public static Factory<EntryNotifEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new EntryNotifEOSConfig_Factory(eosManagerProvider);
  }

  public static EntryNotifEOSConfig newEntryNotifEOSConfig(EOSManager eosManager) {
    return new EntryNotifEOSConfig(eosManager);
  }
}
