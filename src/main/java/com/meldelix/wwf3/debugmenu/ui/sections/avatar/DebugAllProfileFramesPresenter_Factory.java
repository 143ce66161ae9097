/*
 * Dagger factory for DebugAllProfileFramesPresenter; the presenter takes no dependencies, so one
 * stateless factory instance is shared by every caller of create.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

public final class DebugAllProfileFramesPresenter_Factory implements Factory<DebugAllProfileFramesPresenter> {
  private static final DebugAllProfileFramesPresenter_Factory INSTANCE = new DebugAllProfileFramesPresenter_Factory();

  @Override
  public DebugAllProfileFramesPresenter get() {
    // Builds a fresh presenter on each call, and each one re-reads the flag in its constructor.
    return new DebugAllProfileFramesPresenter();
  }

  public static Factory<DebugAllProfileFramesPresenter> create() {
    return INSTANCE;
  }

  public static DebugAllProfileFramesPresenter newDebugAllProfileFramesPresenter() {
    return new DebugAllProfileFramesPresenter();
  }
}
