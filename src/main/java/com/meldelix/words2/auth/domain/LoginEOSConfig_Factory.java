/*
 * Dagger factory that builds a new LoginEOSConfig on every get, from the EOSManager its provider
 * yields at that call; get itself never reuses an instance.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEOSConfig_Factory implements Factory<LoginEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public LoginEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public LoginEOSConfig get() {
    return new LoginEOSConfig(eosManagerProvider.get());
  }

  public static Factory<LoginEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new LoginEOSConfig_Factory(eosManagerProvider);
  }
}
