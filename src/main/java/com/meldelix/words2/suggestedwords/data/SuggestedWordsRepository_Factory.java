/*
 * Creates a SuggestedWordsRepository on each get() from a SuggestedWordsProvider resolved at that
 * moment, while the constructor and create only keep the provider.
 */
package com.meldelix.words2.suggestedwords.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedWordsRepository_Factory implements Factory<SuggestedWordsRepository> {
  private final Provider<SuggestedWordsProvider> suggestedWordsProviderProvider;

  public SuggestedWordsRepository_Factory(
      Provider<SuggestedWordsProvider> suggestedWordsProviderProvider) {
    this.suggestedWordsProviderProvider = suggestedWordsProviderProvider;
  }

  @Override
  public SuggestedWordsRepository get() {
    return new SuggestedWordsRepository(suggestedWordsProviderProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<SuggestedWordsRepository> create(
      Provider<SuggestedWordsProvider> suggestedWordsProviderProvider) {
    return new SuggestedWordsRepository_Factory(suggestedWordsProviderProvider);
  }
}
