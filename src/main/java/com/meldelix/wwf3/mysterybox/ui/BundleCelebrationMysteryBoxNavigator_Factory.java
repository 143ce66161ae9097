/*
 * Dagger factory that builds a new navigator on every get(). It takes the activity from the
 * provider at that moment rather than at construction. create() simply wraps the provider.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleCelebrationMysteryBoxNavigator_Factory implements Factory<BundleCelebrationMysteryBoxNavigator> {
  /**
   * The activity is kept as a provider so it is resolved fresh on each get().
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  public BundleCelebrationMysteryBoxNavigator_Factory(Provider<Words2UXBaseActivity> activity) {
    this.activityProvider = activity;
  }

  @Override
  public BundleCelebrationMysteryBoxNavigator get() {
    return new BundleCelebrationMysteryBoxNavigator(activityProvider.get());
  }

  public static Factory<BundleCelebrationMysteryBoxNavigator> create(Provider<Words2UXBaseActivity> activity) {
    return new BundleCelebrationMysteryBoxNavigator_Factory(activity);
  }
}
