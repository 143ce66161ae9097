/*
 * Dagger Factory for DebugNoTurnUXFriendsPresenter. get() reads the navigator from the stored
 * provider at call time and passes it to the presenter's constructor. The static create and
 * newDebugNoTurnUXFriendsPresenter helpers build the factory or the presenter directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugNoTurnUXFriendsPresenter_Factory implements Factory<DebugNoTurnUXFriendsPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugNoTurnUXFriendsPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugNoTurnUXFriendsPresenter get() {
    // Nothing is cached, so two get() calls give two distinct presenters, each holding whatever
    // navigator the provider returns then.
    return new DebugNoTurnUXFriendsPresenter(navigatorProvider.get());
  }

  public static Factory<DebugNoTurnUXFriendsPresenter> create(Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugNoTurnUXFriendsPresenter_Factory(navigatorProvider);
  }

  /** Proxies {@link DebugNoTurnUXFriendsPresenter#DebugNoTurnUXFriendsPresenter} */
  public static DebugNoTurnUXFriendsPresenter newDebugNoTurnUXFriendsPresenter(
      DebugMenuNavigator navigator) {
    return new DebugNoTurnUXFriendsPresenter(navigator);
  }
}
