/*
 * Dagger factory for DebugDiscoverUsersTextSection. It resolves a DiscoverManager per request and
 * builds the section, which fetches its user list right away.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverUsersTextSection_Factory implements Factory<DebugDiscoverUsersTextSection> {
  private final Provider<DiscoverManager> managerProvider;

  public DebugDiscoverUsersTextSection_Factory(Provider<DiscoverManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugDiscoverUsersTextSection get() {
    // Every call builds a new section, and so a new snapshot of the manager's debug user list.
    return new DebugDiscoverUsersTextSection(managerProvider.get());
  }

  public static Factory<DebugDiscoverUsersTextSection> create(
      Provider<DiscoverManager> managerProvider) {
    return new DebugDiscoverUsersTextSection_Factory(managerProvider);
  }

  /**
   * Builds a section from a manager already in hand, skipping the provider.
   */
  public static DebugDiscoverUsersTextSection newDebugDiscoverUsersTextSection(
      DiscoverManager manager) {
    return new DebugDiscoverUsersTextSection(manager);
  }
}
