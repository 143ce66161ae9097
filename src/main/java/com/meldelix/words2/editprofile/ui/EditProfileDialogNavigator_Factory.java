/*
 * Creates a new EditProfileDialogNavigator on every get() call. The activity and the application
 * are taken from their providers at that moment, not when the factory is built.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileDialogNavigator_Factory implements Factory<EditProfileDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2Application> applicationProvider;

  public EditProfileDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditProfileDialogNavigator get() {
    // Each creation calls both providers, so whether the activity or application is shared between
    // navigators is up to those providers.
    return new EditProfileDialogNavigator(activityProvider.get(), applicationProvider.get());
  }

  public static Factory<EditProfileDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    // Static shortcut that has the same effect as calling the constructor with the two providers.
    return new EditProfileDialogNavigator_Factory(activityProvider, applicationProvider);
  }
}
