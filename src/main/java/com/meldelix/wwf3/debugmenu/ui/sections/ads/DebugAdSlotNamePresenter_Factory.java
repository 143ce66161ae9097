/*
 * Dagger Factory for DebugAdSlotNamePresenter. It keeps two Providers, one for the application and
 * one for the current UX activity. It resolves both only when get() runs, so each presenter is
 * built with whatever activity the provider supplies at that time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAdSlotNamePresenter_Factory implements Factory<DebugAdSlotNamePresenter> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugAdSlotNamePresenter_Factory(Provider<Words2Application> applicationProvider, Provider<Words2UXBaseActivity> activityProvider) {
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugAdSlotNamePresenter get() {
    // The application is fetched before the activity, matching the constructor's parameter order.
    return new DebugAdSlotNamePresenter(applicationProvider.get(), activityProvider.get());
  }

  public static Factory<DebugAdSlotNamePresenter> create(Provider<Words2Application> applicationProvider, Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugAdSlotNamePresenter_Factory(applicationProvider, activityProvider);
  }
}
