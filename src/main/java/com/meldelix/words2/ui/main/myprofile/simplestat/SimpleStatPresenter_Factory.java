/*
 * Builds SimpleStatPresenter instances for dependency injection. Each get call asks the
 * orientation provider for a value, constructs a new presenter with it, then runs the members
 * injector over that presenter before returning it.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimpleStatPresenter_Factory implements Factory<SimpleStatPresenter> {
  private final MembersInjector<SimpleStatPresenter> membersInjector;
  private final Provider<SimpleStatPresenter.Orientation> orientationProvider;

  public SimpleStatPresenter_Factory(MembersInjector<SimpleStatPresenter> membersInjector, Provider<SimpleStatPresenter.Orientation> orientationProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert orientationProvider != null;
    this.orientationProvider = orientationProvider;
  }

  @Override
  public final SimpleStatPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SimpleStatPresenter(orientationProvider.get()));
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<SimpleStatPresenter> create(MembersInjector<SimpleStatPresenter> membersInjector, Provider<SimpleStatPresenter.Orientation> orientationProvider) {
    return new SimpleStatPresenter_Factory(membersInjector, orientationProvider);
  }
}
