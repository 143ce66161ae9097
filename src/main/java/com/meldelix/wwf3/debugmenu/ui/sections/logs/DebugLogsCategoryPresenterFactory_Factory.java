/*
 * Dagger factory for DebugLogsCategoryPresenterFactory. It has no dependencies, so create() hands
 * out one shared instance, and each get() returns a new DebugLogsCategoryPresenterFactory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

public final class DebugLogsCategoryPresenterFactory_Factory
    implements Factory<DebugLogsCategoryPresenterFactory> {
  private static final DebugLogsCategoryPresenterFactory_Factory INSTANCE =
      new DebugLogsCategoryPresenterFactory_Factory();

  @Override
  public final DebugLogsCategoryPresenterFactory get() {
    return new DebugLogsCategoryPresenterFactory();
  }

  public static Factory<DebugLogsCategoryPresenterFactory> create() {
    return INSTANCE;
  }
}
