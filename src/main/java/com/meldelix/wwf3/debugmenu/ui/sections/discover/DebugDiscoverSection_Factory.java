/*
 * Dagger factory for DebugDiscoverSection that resolves both link presenters from their providers
 * each time a section is requested.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverSection_Factory implements Factory<DebugDiscoverSection> {
  private final Provider<DebugDiscoverEOSPresenter> eosPresenterProvider;

  private final Provider<DebugDiscoverUsersPresenter> usersPresenterProvider;

  public DebugDiscoverSection_Factory(
      Provider<DebugDiscoverEOSPresenter> eosPresenterProvider,
      Provider<DebugDiscoverUsersPresenter> usersPresenterProvider) {
    this.eosPresenterProvider = eosPresenterProvider;
    this.usersPresenterProvider = usersPresenterProvider;
  }

  @Override
  public DebugDiscoverSection get() {
    // The providers are called in constructor order, EOS first and then users, and every get()
    // returns a new section.
    return new DebugDiscoverSection(eosPresenterProvider.get(), usersPresenterProvider.get());
  }

  /**
   * Wraps the two providers in a factory without resolving either one yet.
   */
  public static Factory<DebugDiscoverSection> create(
      Provider<DebugDiscoverEOSPresenter> eosPresenterProvider,
      Provider<DebugDiscoverUsersPresenter> usersPresenterProvider) {
    return new DebugDiscoverSection_Factory(eosPresenterProvider, usersPresenterProvider);
  }

  /**
   * Builds a section from presenters already in hand. It can reach the package-private constructor
   * because it is in the same package.
   */
  public static DebugDiscoverSection newDebugDiscoverSection(
      DebugDiscoverEOSPresenter eosPresenter, DebugDiscoverUsersPresenter usersPresenter) {
    return new DebugDiscoverSection(eosPresenter, usersPresenter);
  }
}
