/*
 * Dagger factory for DebugInlineNotificationPresenter that holds a Words2UXBaseActivity provider.
 * get() reads the provider on every call and builds a new presenter. create() wraps a provider in
 * a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugInlineNotificationPresenter_Factory
    implements Factory<DebugInlineNotificationPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugInlineNotificationPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final DebugInlineNotificationPresenter get() {
    // The provider supplies the activity on each call, and the presenter holds it only weakly.
    return new DebugInlineNotificationPresenter(activityProvider.get());
  }

  public static Factory<DebugInlineNotificationPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugInlineNotificationPresenter_Factory(activityProvider);
  }
}
