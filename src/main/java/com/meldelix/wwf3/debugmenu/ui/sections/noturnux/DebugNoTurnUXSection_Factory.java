/*
 * Dagger Factory for DebugNoTurnUXSection. It stores one provider for each of the three presenters
 * the section needs, and get() draws from all three to build a new section. create wraps providers
 * in a factory, and newDebugNoTurnUXSection builds a section from ready instances.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugNoTurnUXSection_Factory implements Factory<DebugNoTurnUXSection> {
  /**
   * There is one provider per constructor argument. Their order matches the constructor: debug
   * messages, then React UX, then friends.
   */
  private final Provider<DebugShowDebugMessagesPresenter> debugMessagesPresenterProvider;

  private final Provider<DebugReactUXPresenter> reactUXPresenterProvider;

  private final Provider<DebugNoTurnUXFriendsPresenter> friendsPresenterProvider;

  public DebugNoTurnUXSection_Factory(
      Provider<DebugShowDebugMessagesPresenter> debugMessagesPresenterProvider,
      Provider<DebugReactUXPresenter> reactUXPresenterProvider,
      Provider<DebugNoTurnUXFriendsPresenter> friendsPresenterProvider) {
    this.debugMessagesPresenterProvider = debugMessagesPresenterProvider;
    this.reactUXPresenterProvider = reactUXPresenterProvider;
    this.friendsPresenterProvider = friendsPresenterProvider;
  }

  @Override
  public DebugNoTurnUXSection get() {
    // The providers are called in argument order on each get(), so every section receives whatever
    // presenter instances the providers give at that moment.
    return new DebugNoTurnUXSection(
        debugMessagesPresenterProvider.get(),
        reactUXPresenterProvider.get(),
        friendsPresenterProvider.get());
  }

  public static Factory<DebugNoTurnUXSection> create(
      Provider<DebugShowDebugMessagesPresenter> debugMessagesPresenterProvider,
      Provider<DebugReactUXPresenter> reactUXPresenterProvider,
      Provider<DebugNoTurnUXFriendsPresenter> friendsPresenterProvider) {
    return new DebugNoTurnUXSection_Factory(
        debugMessagesPresenterProvider, reactUXPresenterProvider, friendsPresenterProvider);
  }

  /** Proxies {@link DebugNoTurnUXSection#DebugNoTurnUXSection} */
  public static DebugNoTurnUXSection newDebugNoTurnUXSection(
      DebugShowDebugMessagesPresenter debugMessagesPresenter,
      DebugReactUXPresenter reactUXPresenter,
      DebugNoTurnUXFriendsPresenter friendsPresenter) {
    return new DebugNoTurnUXSection(debugMessagesPresenter, reactUXPresenter, friendsPresenter);
  }
}
