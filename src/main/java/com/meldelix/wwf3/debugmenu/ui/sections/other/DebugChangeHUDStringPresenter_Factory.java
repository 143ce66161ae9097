/*
 * Dagger Factory for DebugChangeHUDStringPresenter. get() pulls a Words2UXBaseActivity from the
 * provider and builds a new button presenter around it, while the static helpers create the
 * factory or the presenter directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugChangeHUDStringPresenter_Factory implements Factory<DebugChangeHUDStringPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugChangeHUDStringPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugChangeHUDStringPresenter get() {
    // The activity is read from the provider on every call, and each new presenter keeps only a
    // weak reference to it.
    return new DebugChangeHUDStringPresenter(activityProvider.get());
  }

  public static Factory<DebugChangeHUDStringPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugChangeHUDStringPresenter_Factory(activityProvider);
  }

  /** Proxies {@link DebugChangeHUDStringPresenter#DebugChangeHUDStringPresenter} */
  public static DebugChangeHUDStringPresenter newDebugChangeHUDStringPresenter(
      Words2UXBaseActivity activity) {
    return new DebugChangeHUDStringPresenter(activity);
  }
}
