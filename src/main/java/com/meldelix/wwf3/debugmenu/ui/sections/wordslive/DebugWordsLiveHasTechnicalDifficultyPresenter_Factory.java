/*
 * Dagger factory that builds a DebugWordsLiveHasTechnicalDifficultyPresenter by resolving the
 * WordsLiveManager provider on each get() call and passing the manager to the presenter
 * constructor. create() only wraps the provider, so no manager is requested until get() runs.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.wordslive;

import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugWordsLiveHasTechnicalDifficultyPresenter_Factory implements Factory<DebugWordsLiveHasTechnicalDifficultyPresenter> {
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  public DebugWordsLiveHasTechnicalDifficultyPresenter_Factory(
      Provider<WordsLiveManager> wordsLiveManagerProvider) {
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
  }

  @Override
  public DebugWordsLiveHasTechnicalDifficultyPresenter get() {
    return new DebugWordsLiveHasTechnicalDifficultyPresenter(wordsLiveManagerProvider.get());
  }

  public static Factory<DebugWordsLiveHasTechnicalDifficultyPresenter> create(
      Provider<WordsLiveManager> wordsLiveManagerProvider) {
    return new DebugWordsLiveHasTechnicalDifficultyPresenter_Factory(wordsLiveManagerProvider);
  }
}
