/*
 * Builds a SessionRepository around a SessionProvider. get() reads the stored provider each time
 * it runs. newSessionRepository skips providers and takes the dependency directly. Every call
 * returns a new repository, and nothing is cached here.
 */
package com.meldelix.words2.session.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepository_Factory implements Factory<SessionRepository> {
  private final Provider<SessionProvider> providerProvider;

  public SessionRepository_Factory(Provider<SessionProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SessionRepository get() {
    return new SessionRepository(providerProvider.get());
  }

  public static Factory<SessionRepository> create(Provider<SessionProvider> providerProvider) {
    return new SessionRepository_Factory(providerProvider);
  }

  public static SessionRepository newSessionRepository(SessionProvider provider) {
    return new SessionRepository(provider);
  }
}
