/*
 * Dagger factory that builds an AuthRepository around one AuthProvider, taken from its provider on
 * each get(), so every call yields a new repository. create() wraps a provider, and
 * newAuthRepository takes the AuthProvider directly.
 */
package com.meldelix.words2.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthProvider> authProvider;

  public AuthRepository_Factory(Provider<AuthProvider> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public AuthRepository get() {
    return new AuthRepository(authProvider.get());
  }

  public static Factory<AuthRepository> create(Provider<AuthProvider> authProvider) {
    return new AuthRepository_Factory(authProvider);
  }

  /** Proxies {@link AuthRepository#AuthRepository(AuthProvider)} */
  public static AuthRepository newAuthRepository(AuthProvider authProvider) {
    return new AuthRepository(authProvider);
  }
}
