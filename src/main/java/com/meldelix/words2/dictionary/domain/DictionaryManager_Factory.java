/*
 * Builds DictionaryManager objects for Dagger from a repository provider and an application
 * provider, resolving both on every get() call. create() just wraps the two providers in a new
 * factory. get() does not cache, so single-instance behaviour for the @Singleton manager depends
 * on how the generated component wraps this factory.
 */
package com.meldelix.words2.dictionary.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.dictionary.data.DictionaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryManager_Factory implements Factory<DictionaryManager> {
  private final Provider<DictionaryRepository> dictionaryRepositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  public DictionaryManager_Factory(
      Provider<DictionaryRepository> dictionaryRepositoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DictionaryManager get() {
    return new DictionaryManager(dictionaryRepositoryProvider.get(), applicationProvider.get());
  }

  public static Factory<DictionaryManager> create(
      Provider<DictionaryRepository> dictionaryRepositoryProvider,
      Provider<Words2Application> applicationProvider) {
    return new DictionaryManager_Factory(dictionaryRepositoryProvider, applicationProvider);
  }
}
