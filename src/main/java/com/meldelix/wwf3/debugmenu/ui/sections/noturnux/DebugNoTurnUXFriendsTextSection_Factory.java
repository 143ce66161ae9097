/*
 * Dagger Factory for DebugNoTurnUXFriendsTextSection. get() pulls a NoTurnUXManager from the
 * provider and builds a new section with it, while the static helpers create the factory or the
 * section directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugNoTurnUXFriendsTextSection_Factory implements Factory<DebugNoTurnUXFriendsTextSection> {
  private final Provider<NoTurnUXManager> managerProvider;

  public DebugNoTurnUXFriendsTextSection_Factory(Provider<NoTurnUXManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugNoTurnUXFriendsTextSection get() {
    // A new section is built on each call, so each one reads the suggested-friends list afresh at
    // construction.
    return new DebugNoTurnUXFriendsTextSection(managerProvider.get());
  }

  public static Factory<DebugNoTurnUXFriendsTextSection> create(
      Provider<NoTurnUXManager> managerProvider) {
    return new DebugNoTurnUXFriendsTextSection_Factory(managerProvider);
  }

  /** Proxies {@link DebugNoTurnUXFriendsTextSection#DebugNoTurnUXFriendsTextSection} */
  public static DebugNoTurnUXFriendsTextSection newDebugNoTurnUXFriendsTextSection(
      NoTurnUXManager manager) {
    return new DebugNoTurnUXFriendsTextSection(manager);
  }
}
