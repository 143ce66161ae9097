/*
 * Supplies W2ContactsManager instances for dependency injection: each get call takes a repository
 * from the stored provider and constructs a new manager with it.
 */
package com.meldelix.words2.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ContactsManager_Factory implements Factory<W2ContactsManager> {
  private final Provider<W2ContactsRepository> repositoryProvider;

  public W2ContactsManager_Factory(Provider<W2ContactsRepository> repositoryProvider) {
    // The check runs only when Java assertions are enabled, so a null provider may otherwise go
    // unnoticed until get fails.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public W2ContactsManager get() {
    return new W2ContactsManager(repositoryProvider.get());
  }

  public static Factory<W2ContactsManager> create(Provider<W2ContactsRepository> repositoryProvider) {
    return new W2ContactsManager_Factory(repositoryProvider);
  }
}
