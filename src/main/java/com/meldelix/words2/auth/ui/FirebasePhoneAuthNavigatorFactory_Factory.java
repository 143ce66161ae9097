/*
 * Supplies FirebasePhoneAuthNavigatorFactory for Dagger. Each get() builds a new factory.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebasePhoneAuthNavigatorFactory_Factory implements Factory<FirebasePhoneAuthNavigatorFactory> {
  private final Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider;

  public FirebasePhoneAuthNavigatorFactory_Factory(
      Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider) {
    this.phoneAuthEOSConfigProvider = phoneAuthEOSConfigProvider;
  }

  @Override
  public FirebasePhoneAuthNavigatorFactory get() {
    // The provider itself is passed on, not a config instance, so no PhoneAuthEOSConfig is
    // obtained until a navigator is created.
    return new FirebasePhoneAuthNavigatorFactory(
        phoneAuthEOSConfigProvider);
  }

  public static Factory<FirebasePhoneAuthNavigatorFactory> create(
      Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider) {
    return new FirebasePhoneAuthNavigatorFactory_Factory(phoneAuthEOSConfigProvider);
  }
}
