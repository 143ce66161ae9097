/*
 * Dagger factory for DebugLaunchChuckPresenter. create() returns one shared factory instance, and
 * get() and the static proxy each build a new presenter. The public proxy lets code outside the
 * package reach the package-private constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugLaunchChuckPresenter_Factory
    implements Factory<DebugLaunchChuckPresenter> {
  private static final DebugLaunchChuckPresenter_Factory INSTANCE =
      new DebugLaunchChuckPresenter_Factory();

  @Override
  public final DebugLaunchChuckPresenter get() {
    return new DebugLaunchChuckPresenter();
  }

  public static Factory<DebugLaunchChuckPresenter> create() {
    return INSTANCE;
  }

  /** Proxies to the constructor of {@link DebugLaunchChuckPresenter}. */
  public static DebugLaunchChuckPresenter newDebugLaunchChuckPresenter() {
    return new DebugLaunchChuckPresenter();
  }
}
