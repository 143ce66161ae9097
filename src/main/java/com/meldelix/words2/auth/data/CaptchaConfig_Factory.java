/*
 * Dagger factory that resolves the EOSManager provider and creates a new CaptchaConfig on every
 * get(); any sharing implied by @Singleton is left to whatever wraps this factory.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaConfig_Factory implements Factory<CaptchaConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public CaptchaConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public CaptchaConfig get() {
    return new CaptchaConfig(eosManagerProvider.get());
  }

  public static Factory<CaptchaConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new CaptchaConfig_Factory(eosManagerProvider);
  }
}
