/*
 * Dagger factory for DebugForceNativeCrashPresenter. The presenter takes no dependencies, so
 * create() returns one shared factory instance, and each get() builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugForceNativeCrashPresenter_Factory
    implements Factory<DebugForceNativeCrashPresenter> {
  private static final DebugForceNativeCrashPresenter_Factory INSTANCE =
      new DebugForceNativeCrashPresenter_Factory();

  @Override
  public final DebugForceNativeCrashPresenter get() {
    return new DebugForceNativeCrashPresenter();
  }

  public static Factory<DebugForceNativeCrashPresenter> create() {
    return INSTANCE;
  }
}
