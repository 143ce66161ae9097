/*
 * Supplies LanguageSelectorActivityNavigator to Dagger from a single activity provider; create()
 * wraps the provider, and the navigator is built in get().
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that gives a new LanguageSelectorActivityNavigator per get(), wired to whichever
 * activity the provider returns.
 */
public final class LanguageSelectorActivityNavigator_Factory implements Factory<LanguageSelectorActivityNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public LanguageSelectorActivityNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LanguageSelectorActivityNavigator get() {
    // The provider is read on each call, not in the constructor, so the factory can exist before
    // any activity does.
    return new LanguageSelectorActivityNavigator(activityProvider.get());
  }

  public static Factory<LanguageSelectorActivityNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new LanguageSelectorActivityNavigator_Factory(activityProvider);
  }
}
