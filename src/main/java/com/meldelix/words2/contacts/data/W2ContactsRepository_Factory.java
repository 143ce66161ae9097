/*
 * A Dagger factory that builds a new W2ContactsRepository on each get() call, taking the
 * ZNetworkAccountProvider from its Provider at that moment.
 */
package com.meldelix.words2.contacts.data;

import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ContactsRepository_Factory implements Factory<W2ContactsRepository> {
  private final Provider<ZNetworkAccountProvider> networkAccountProvider;

  public W2ContactsRepository_Factory(
      Provider<ZNetworkAccountProvider> networkAccountProvider) {
    this.networkAccountProvider = networkAccountProvider;
  }

  @Override
  public W2ContactsRepository get() {
    return new W2ContactsRepository(networkAccountProvider.get());
  }

  /**
   * Only wraps the given Provider; no repository exists until get().
   */
  public static Factory<W2ContactsRepository> create(
      Provider<ZNetworkAccountProvider> networkAccountProvider) {
    return new W2ContactsRepository_Factory(networkAccountProvider);
  }
}
