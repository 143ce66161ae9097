/*
 * Dagger factory that builds a new EditProfileSelectorNavigator on each get(), taking the activity
 * from the provider at that call instead of at construction.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileSelectorNavigator_Factory implements Factory<EditProfileSelectorNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public EditProfileSelectorNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EditProfileSelectorNavigator get() {
    return new EditProfileSelectorNavigator(activityProvider.get());
  }

  /**
   * Wraps the provider in a factory; no activity is read until get() is called.
   */
  public static Factory<EditProfileSelectorNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new EditProfileSelectorNavigator_Factory(activityProvider);
  }
}
