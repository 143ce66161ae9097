/*
 * Builds a SessionManager that wraps a SessionRepository. get() pulls the repository from the
 * stored provider each time, and newSessionManager takes a repository directly. No instance is
 * kept, so each call yields a new manager.
 */
package com.meldelix.words2.session.domain;

import com.meldelix.words2.session.data.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SessionRepository> repositoryProvider;

  public SessionManager_Factory(Provider<SessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SessionManager get() {
    return new SessionManager(repositoryProvider.get());
  }

  public static Factory<SessionManager> create(Provider<SessionRepository> repositoryProvider) {
    return new SessionManager_Factory(repositoryProvider);
  }

  public static SessionManager newSessionManager(SessionRepository repository) {
    return new SessionManager(repository);
  }
}
