/*
 * Dagger factory for DebugWordsLiveSection. It stores providers for the two WordsLive presenters,
 * and on each get() it resolves both and passes them to the section's injected constructor.
 * create() only wraps the providers and builds nothing.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.wordslive;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugWordsLiveSection_Factory implements Factory<DebugWordsLiveSection> {
  private final Provider<DebugWordsLiveTriggerInlineNotifPresenter> triggerInlineNotifPresenterProvider;

  private final Provider<DebugWordsLiveHasTechnicalDifficultyPresenter> hasTechnicalDifficultyPresenterProvider;

  public DebugWordsLiveSection_Factory(
      Provider<DebugWordsLiveTriggerInlineNotifPresenter> triggerInlineNotifPresenterProvider,
      Provider<DebugWordsLiveHasTechnicalDifficultyPresenter> hasTechnicalDifficultyPresenterProvider) {
    this.triggerInlineNotifPresenterProvider = triggerInlineNotifPresenterProvider;
    this.hasTechnicalDifficultyPresenterProvider = hasTechnicalDifficultyPresenterProvider;
  }

  @Override
  public DebugWordsLiveSection get() {
    // The trigger presenter comes first and the difficulty presenter second, matching the
    // constructor's parameter order; each call resolves both providers again.
    return new DebugWordsLiveSection(triggerInlineNotifPresenterProvider.get(), hasTechnicalDifficultyPresenterProvider.get());
  }

  public static Factory<DebugWordsLiveSection> create(
      Provider<DebugWordsLiveTriggerInlineNotifPresenter> triggerInlineNotifPresenterProvider,
      Provider<DebugWordsLiveHasTechnicalDifficultyPresenter> hasTechnicalDifficultyPresenterProvider) {
    return new DebugWordsLiveSection_Factory(triggerInlineNotifPresenterProvider, hasTechnicalDifficultyPresenterProvider);
  }
}
