/*
 * Dagger factory for DebugShowProfileTilesPresenter; the presenter needs no dependencies, so one
 * stateless factory instance is shared.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

public final class DebugShowProfileTilesPresenter_Factory implements Factory<DebugShowProfileTilesPresenter> {
  private static final DebugShowProfileTilesPresenter_Factory INSTANCE = new DebugShowProfileTilesPresenter_Factory();

  @Override
  public DebugShowProfileTilesPresenter get() {
    // Builds a fresh presenter on each call, and each one re-reads the hide-pictures flag in its
    // constructor.
    return new DebugShowProfileTilesPresenter();
  }

  public static Factory<DebugShowProfileTilesPresenter> create() {
    return INSTANCE;
  }

  public static DebugShowProfileTilesPresenter newDebugShowProfileTilesPresenter() {
    return new DebugShowProfileTilesPresenter();
  }
}
