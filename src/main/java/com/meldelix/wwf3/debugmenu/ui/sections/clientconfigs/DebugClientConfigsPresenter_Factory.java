/*
 * Dagger factory for DebugClientConfigsPresenter; the presenter needs no dependencies, so one
 * stateless factory instance is shared.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import dagger.internal.Factory;

public final class DebugClientConfigsPresenter_Factory implements Factory<DebugClientConfigsPresenter> {
  private static final DebugClientConfigsPresenter_Factory INSTANCE = new DebugClientConfigsPresenter_Factory();

  @Override
  public DebugClientConfigsPresenter get() {
    // Each call builds a new presenter, which takes a fresh snapshot of the config values.
    return new DebugClientConfigsPresenter();
  }

  public static Factory<DebugClientConfigsPresenter> create() {
    return INSTANCE;
  }

  public static DebugClientConfigsPresenter newDebugClientConfigsPresenter() {
    return new DebugClientConfigsPresenter();
  }
}
