/*
 * Creates a SuggestedWordsManager on each get() from a repository resolved at that moment, while
 * construction and create only store the provider.
 */
package com.meldelix.words2.suggestedwords.domain;

import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedWordsManager_Factory implements Factory<SuggestedWordsManager> {
  private final Provider<SuggestedWordsRepository> suggestedWordsRepositoryProvider;

  public SuggestedWordsManager_Factory(
      Provider<SuggestedWordsRepository> suggestedWordsRepositoryProvider) {
    this.suggestedWordsRepositoryProvider = suggestedWordsRepositoryProvider;
  }

  @Override
  public SuggestedWordsManager get() {
    // There is no caching here, so two get() calls yield two separate managers.
    return new SuggestedWordsManager(suggestedWordsRepositoryProvider.get());
  }

  public static Factory<SuggestedWordsManager> create(
      Provider<SuggestedWordsRepository> suggestedWordsRepositoryProvider) {
    return new SuggestedWordsManager_Factory(suggestedWordsRepositoryProvider);
  }
}
