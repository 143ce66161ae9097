/*
 * Dagger factory for DebugGameSection that resolves both game button presenters from their
 * providers each time a section is requested.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGameSection_Factory implements Factory<DebugGameSection> {
  private final Provider<DebugCreateGameAgainstBotPresenter> createAgainstBotPresenterProvider;

  private final Provider<DebugCreateFastModeGamePresenter> fastModePresenterProvider;

  public DebugGameSection_Factory(
      Provider<DebugCreateGameAgainstBotPresenter> createAgainstBotPresenterProvider,
      Provider<DebugCreateFastModeGamePresenter> fastModePresenterProvider) {
    this.createAgainstBotPresenterProvider = createAgainstBotPresenterProvider;
    this.fastModePresenterProvider = fastModePresenterProvider;
  }

  @Override
  public DebugGameSection get() {
    // The bot-game presenter is resolved first and the fast-mode presenter second, matching the
    // constructor, and every call returns a new section.
    return new DebugGameSection(
        createAgainstBotPresenterProvider.get(), fastModePresenterProvider.get());
  }

  /**
   * Wraps both providers without resolving either presenter yet.
   */
  public static Factory<DebugGameSection> create(
      Provider<DebugCreateGameAgainstBotPresenter> createAgainstBotPresenterProvider,
      Provider<DebugCreateFastModeGamePresenter> fastModePresenterProvider) {
    return new DebugGameSection_Factory(createAgainstBotPresenterProvider, fastModePresenterProvider);
  }

  /**
   * Builds a section from presenters already in hand, calling the package-private constructor from
   * inside the package.
   */
  public static DebugGameSection newDebugGameSection(
      DebugCreateGameAgainstBotPresenter createAgainstBotPresenter,
      DebugCreateFastModeGamePresenter fastModePresenter) {
    return new DebugGameSection(createAgainstBotPresenter, fastModePresenter);
  }
}
