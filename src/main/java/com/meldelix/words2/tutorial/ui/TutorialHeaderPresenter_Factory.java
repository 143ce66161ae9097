/*
 * Lets the dependency graph create TutorialHeaderPresenter. Each get pulls the user preferences
 * from the provider and builds a new presenter, so no presenter is shared between calls. create
 * wraps a provider in a new factory.
 */
package com.meldelix.words2.tutorial.ui;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialHeaderPresenter_Factory implements Factory<TutorialHeaderPresenter> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  public TutorialHeaderPresenter_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TutorialHeaderPresenter get() {
    return new TutorialHeaderPresenter(userPreferencesProvider.get());
  }

  public static Factory<TutorialHeaderPresenter> create(
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new TutorialHeaderPresenter_Factory(userPreferencesProvider);
  }
}
