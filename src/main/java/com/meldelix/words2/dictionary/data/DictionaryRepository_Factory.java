/*
 * Creates DictionaryRepository objects for Dagger by resolving the stored DictionaryProvider on
 * each get() call, so every repository built here receives whichever provider object that Provider
 * yields at that moment.
 */
package com.meldelix.words2.dictionary.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryRepository_Factory implements Factory<DictionaryRepository> {
  private final Provider<DictionaryProvider> dictionaryProvider;

  public DictionaryRepository_Factory(Provider<DictionaryProvider> dictionaryProvider) {
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public DictionaryRepository get() {
    return new DictionaryRepository(dictionaryProvider.get());
  }

  public static Factory<DictionaryRepository> create(Provider<DictionaryProvider> dictionaryProvider) {
    return new DictionaryRepository_Factory(dictionaryProvider);
  }
}
