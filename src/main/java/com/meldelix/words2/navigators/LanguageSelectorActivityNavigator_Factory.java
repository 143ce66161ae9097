/*
 * Provides LanguageSelectorActivityNavigator instances. Each get() fetches the activity from its
 * provider, builds a new navigator with it and runs the members injector on that object before
 * handing it out. The static create() simply wraps the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LanguageSelectorActivityNavigator_Factory implements Factory<LanguageSelectorActivityNavigator> {
  private final MembersInjector<LanguageSelectorActivityNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public LanguageSelectorActivityNavigator_Factory(
      MembersInjector<LanguageSelectorActivityNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Null inputs are rejected here only when assertions are on; otherwise a null provider is
    // first dereferenced at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LanguageSelectorActivityNavigator get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LanguageSelectorActivityNavigator(activityProvider.get()));
  }

  public static Factory<LanguageSelectorActivityNavigator> create(
      MembersInjector<LanguageSelectorActivityNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new LanguageSelectorActivityNavigator_Factory(membersInjector, activityProvider);
  }
}
