/*
 * Dagger factory for DebugForceCrashPresenter. With no dependencies, create() shares one factory
 * instance, and each get() returns a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugForceCrashPresenter_Factory
    implements Factory<DebugForceCrashPresenter> {
  private static final DebugForceCrashPresenter_Factory INSTANCE =
      new DebugForceCrashPresenter_Factory();

  @Override
  public final DebugForceCrashPresenter get() {
    return new DebugForceCrashPresenter();
  }

  public static Factory<DebugForceCrashPresenter> create() {
    return INSTANCE;
  }
}
