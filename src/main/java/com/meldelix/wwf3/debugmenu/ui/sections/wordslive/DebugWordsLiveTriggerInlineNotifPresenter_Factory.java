/*
 * Dagger factory that builds a DebugWordsLiveTriggerInlineNotifPresenter from the WordsLiveManager
 * provider. The provider is resolved anew on each get() call, and create() only wraps it in a new
 * factory without requesting a manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.wordslive;

import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugWordsLiveTriggerInlineNotifPresenter_Factory implements Factory<DebugWordsLiveTriggerInlineNotifPresenter> {
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  public DebugWordsLiveTriggerInlineNotifPresenter_Factory(
      Provider<WordsLiveManager> wordsLiveManagerProvider) {
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
  }

  @Override
  public DebugWordsLiveTriggerInlineNotifPresenter get() {
    return new DebugWordsLiveTriggerInlineNotifPresenter(wordsLiveManagerProvider.get());
  }

  public static Factory<DebugWordsLiveTriggerInlineNotifPresenter> create(
      Provider<WordsLiveManager> wordsLiveManagerProvider) {
    return new DebugWordsLiveTriggerInlineNotifPresenter_Factory(wordsLiveManagerProvider);
  }
}
