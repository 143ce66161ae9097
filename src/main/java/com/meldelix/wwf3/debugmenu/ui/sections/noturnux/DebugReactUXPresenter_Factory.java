/*
 * Dagger Factory for DebugReactUXPresenter. It keeps providers for NoTurnUXManager and
 * ReactFriendsManager, and get() builds a new presenter from both on each call. The static helpers
 * create the factory or the presenter directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugReactUXPresenter_Factory implements Factory<DebugReactUXPresenter> {
  /**
   * The two providers are stored in constructor-argument order, so NoTurnUXManager comes first and
   * ReactFriendsManager second.
   */
  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  public DebugReactUXPresenter_Factory(
      Provider<NoTurnUXManager> noTurnUXManagerProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider) {
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
  }

  @Override
  public DebugReactUXPresenter get() {
    // Both providers are read at call time, so a new presenter, and a new initial checkbox state,
    // comes from every get().
    return new DebugReactUXPresenter(
        noTurnUXManagerProvider.get(), reactFriendsManagerProvider.get());
  }

  public static Factory<DebugReactUXPresenter> create(
      Provider<NoTurnUXManager> noTurnUXManagerProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider) {
    return new DebugReactUXPresenter_Factory(noTurnUXManagerProvider, reactFriendsManagerProvider);
  }

  /** Proxies {@link DebugReactUXPresenter#DebugReactUXPresenter} */
  public static DebugReactUXPresenter newDebugReactUXPresenter(
      NoTurnUXManager noTurnUXManager, ReactFriendsManager reactFriendsManager) {
    return new DebugReactUXPresenter(noTurnUXManager, reactFriendsManager);
  }
}
