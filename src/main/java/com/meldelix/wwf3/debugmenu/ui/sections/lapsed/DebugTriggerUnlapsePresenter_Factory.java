package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import dagger.internal.Factory;

public final class DebugTriggerUnlapsePresenter_Factory
    implements Factory<DebugTriggerUnlapsePresenter> {
  /**
   * Holds no state, so one shared factory serves all callers. get() still returns a new presenter.
   */
  private static final DebugTriggerUnlapsePresenter_Factory INSTANCE =
      new DebugTriggerUnlapsePresenter_Factory();

  @Override
  public final DebugTriggerUnlapsePresenter get() {
    return new DebugTriggerUnlapsePresenter();
  }

  public static Factory<DebugTriggerUnlapsePresenter> create() {
    return INSTANCE;
  }
}
