/*
 * Supplies DebugExperimentDetailsPresenterFactory through Dagger's Factory interface. get() passes
 * along the navigator provider itself rather than a resolved navigator, so a navigator is fetched
 * only later, when the returned factory's create() runs. Each get() call returns a new factory
 * object.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentDetailsPresenterFactory_Factory implements Factory<DebugExperimentDetailsPresenterFactory> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugExperimentDetailsPresenterFactory_Factory(
      Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final DebugExperimentDetailsPresenterFactory get() {
    return new DebugExperimentDetailsPresenterFactory(navigatorProvider);
  }

  public static Factory<DebugExperimentDetailsPresenterFactory> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugExperimentDetailsPresenterFactory_Factory(navigatorProvider);
  }
}
