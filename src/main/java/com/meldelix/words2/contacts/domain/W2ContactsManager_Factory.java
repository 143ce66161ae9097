/*
 * Creates W2ContactsManager instances. On every get() it reads a contacts repository, a Facebook
 * manager and the contacts EOS config from their providers.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.contacts.data.W2ContactsRepository;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ContactsManager_Factory implements Factory<W2ContactsManager> {
  private final Provider<W2ContactsRepository> contactsRepositoryProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * This provider is the manager's link to W2ContactsEOSConfig. The config reaches the manager the
   * other way, through W2ComponentProvider, so neither is injected into the other in both
   * directions.
   */
  private final Provider<W2ContactsEOSConfig> eosConfigProvider;

  public W2ContactsManager_Factory(Provider<W2ContactsRepository> contactsRepositoryProvider, Provider<FacebookManager> facebookManagerProvider, Provider<W2ContactsEOSConfig> eosConfigProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public W2ContactsManager get() {
    // Argument order matches the manager constructor: repository, Facebook manager, config.
    return new W2ContactsManager(contactsRepositoryProvider.get(), facebookManagerProvider.get(), eosConfigProvider.get());
  }

  public static Factory<W2ContactsManager> create(Provider<W2ContactsRepository> contactsRepositoryProvider, Provider<FacebookManager> facebookManagerProvider, Provider<W2ContactsEOSConfig> eosConfigProvider) {
    return new W2ContactsManager_Factory(contactsRepositoryProvider, facebookManagerProvider, eosConfigProvider);
  }
}
