/*
 * Dagger Factory for DebugShowDebugMessagesPresenter. It holds a NoTurnUXManager provider, and
 * get() builds a new presenter from it on each call. The static helpers create the factory or the
 * presenter directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowDebugMessagesPresenter_Factory implements Factory<DebugShowDebugMessagesPresenter> {
  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  public DebugShowDebugMessagesPresenter_Factory(Provider<NoTurnUXManager> noTurnUXManagerProvider) {
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
  }

  @Override
  public DebugShowDebugMessagesPresenter get() {
    // The manager is fetched from the provider on every call, so each presenter gets whatever
    // instance the provider supplies at that time.
    return new DebugShowDebugMessagesPresenter(noTurnUXManagerProvider.get());
  }

  public static Factory<DebugShowDebugMessagesPresenter> create(
      Provider<NoTurnUXManager> noTurnUXManagerProvider) {
    return new DebugShowDebugMessagesPresenter_Factory(noTurnUXManagerProvider);
  }

  /** Proxies {@link DebugShowDebugMessagesPresenter#DebugShowDebugMessagesPresenter} */
  public static DebugShowDebugMessagesPresenter newDebugShowDebugMessagesPresenter(
      NoTurnUXManager noTurnUXManager) {
    return new DebugShowDebugMessagesPresenter(noTurnUXManager);
  }
}
